/*
 * Runs the matter-management home screen. It takes two fragments from the router, shows the first
 * in one container, and switches between them with show and hide when a bottom tab is tapped, so a
 * fragment stays alive once it is added. The add button opens the login page or the add page.
 * initData sets things up in order: fragments first, so mFragments, currentIndex and
 * fragmentManager exist before any click reaches onClick; then the listeners; then a single
 * network fetch whose text is posted on RxBus.
 */
package com.norlaro.module.mattermanage.view.activity

import android.os.Bundle
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentTransaction
import android.view.View

import cn.garnetro.library.mvvmbase.base.BaseActivity
import cn.garnetro.library.mvvmbase.base.BaseFragment
import cn.garnetro.library.mvvmbase.bus.rx.RxBus
import cn.garnetro.library.mvvmbase.component.router.RouterManager
import cn.garnetro.library.mvvmbase.net.RetrofitClient
import cn.garnetro.library.mvvmbase.net.RetrofitUtils
import cn.garnetro.library.mvvmbase.net.api.AppNetService
import cn.garnetro.library.mvvmbase.utils.RxUtils
import cn.garnetro.userinfo.config.UserInfoStatusConfig

import com.alibaba.android.arouter.facade.annotation.Route
import com.norlaro.module.mattermanage.R
import com.norlaro.module.mattermanage.databinding.MatterActivityMainBinding
import com.norlaro.module.mattermanage.view.fragment.MatterPlanFragment
import com.norlaro.module.mattermanage.view.fragment.MatterTodayFragment

import org.litepal.LitePalApplication

import rx.Subscriber

/**
 * Describe:事件管理的主页面
 **/
@Route(path = "/mattermanage/pager_main")
class MatterMainActivity : BaseActivity<MatterActivityMainBinding, MatterMainViewModel>(), View.OnClickListener {

    /**
     * Position in mFragments of the fragment now visible. onClick compares against it to skip
     * redundant transactions and to know which fragment to hide.
     */
    private var currentIndex: Int = 0
    /** 将需要展示的fragment存入数组 */
    private val mFragments = ArrayList<BaseFragment<*, *>>()
    /**
     * Assigned in initFragments and used with !! in onClick, so initFragments must run before any
     * tab click.
     */
    private var fragmentManager: FragmentManager? = null

    private fun setBottomClickListeners() {
        mVB.bottomMain.llToday.setOnClickListener(this)
        mVB.bottomMain.llPlan.setOnClickListener(this)
        mVB.bottomMain.ivAdd.setOnClickListener(this)
    }

    private fun initFragments() {
        fragmentManager = supportFragmentManager

        // These casts throw if the router returns null or another type for these paths.
        val todayFragment = RouterManager.getInstance().getFragment("/mattermanagef/pager_today") as MatterTodayFragment
        val planFragment = RouterManager.getInstance().getFragment("/mattermanagef/pager_plan") as MatterPlanFragment
        // The order is relied on: position 0 is today and 1 is plan, matching the indices onClick
        // assigns.
        mFragments.add(todayFragment)
        mFragments.add(planFragment)

        val transaction = fragmentManager!!.beginTransaction()
        // Only the today fragment is attached here, with tag "0" to match index.toString() in
        // onClick. The plan fragment is added on its first tab tap.
        transaction.add(mVB.flContent.id, todayFragment, "0").commitAllowingStateLoss()

        currentIndex = 0
        mVB.bottomMain.llToday.isSelected = true
    }

    private fun initUpdate() {
        // The response body is read as a string on the schedulers from RxUtils and bound to
        // mContext's lifecycle. Only onNext does anything.
        RetrofitClient.getInstance(LitePalApplication.getContext()).create(AppNetService::class.java)
            .getByUrl("http://update.example/gongju/mattermanage.html")
            .map(RetrofitUtils.responseBodyToString())
            .compose(RxUtils.applySchedulers())
            .compose(RxUtils.bindToLifecycle(mContext))
            .subscribe(object : Subscriber<String>() {
                override fun onCompleted() {

                }

                override fun onError(e: Throwable) {

                }

                override fun onNext(json: String) {
                    // Passes the raw text unparsed to whatever listens for message code 5.
                    RxBus.getInstance().postMessage(5, json)
                }
            })
    }

    override fun initContentView(bundle: Bundle?): Int = R.layout.matter_activity_main

    override fun getTitleRes(): Int = 0

    override fun onBackPressed() {
        // Back sends the whole task to the background instead of finishing, so this activity and
        // its fragments survive.
        moveTaskToBack(true)
    }

    override fun onClick(v: View?) {
        //点击的是添加按钮
        if (v != null && v.id == R.id.iv_add) {
            // Adding needs a logged-in user. Otherwise login opens and the tab state is left
            // untouched.
            if (!UserInfoStatusConfig.isLoggedIn()) {
                RouterManager.getInstance().openLogin(mContext)
                return
            }
            RouterManager.getInstance()
                .buildAnimatedPostcard("/mattermanage/pager_add")
                .navigation(mContext)
            return
        }
        //点击的是底部按钮
        var index = 0
        // Both tabs are cleared and the when below re-selects one. For any other view id, index
        // stays 0 and no tab ends up selected.
        mVB.bottomMain.llToday.isSelected = false
        mVB.bottomMain.llPlan.isSelected = false

        when (v?.id) {
            R.id.ll_today -> {
                index = 0
                mVB.bottomMain.llToday.isSelected = true
            }
            R.id.ll_plan -> {
                index = 1
                mVB.bottomMain.llPlan.isSelected = true
            }
        }

        /** 如果当前已经显示时直接return */
        if (index == currentIndex) return

        // Example: on today (currentIndex 0), a plan tap gives index 1. The first time, plan is
        // not yet added, so it is added with tag "1" and shown, and fragment 0 is hidden. Later
        // taps only show and hide.
        val fragment = mFragments[index]
        val transaction = fragmentManager!!.beginTransaction()
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            transaction.add(mVB.flContent.id, fragment, index.toString())
            transaction.show(fragment)
        }

        transaction.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        transaction.hide(mFragments[currentIndex])

        transaction.commitAllowingStateLoss()

        // Updated after the commit so the next tap hides the fragment just shown.
        currentIndex = index
    }

    override fun initData() {
        //加载fragment
        initFragments()
        //初始化点击
        setBottomClickListeners()
        initUpdate()
    }
}
