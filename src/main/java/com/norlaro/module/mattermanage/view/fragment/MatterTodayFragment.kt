/*
 * Shows the day's matters under a calendar. The title bar's left icon is turned into a link to the
 * settings page, and the title shows the calendar's year and month. The first initData call asks
 * MatterTodayViewModel to load today's data. After that, each calendar date change reloads the
 * picked day if the user is logged in, and opens the login page otherwise. Two one-shot flags keep
 * these steps apart: firstLoad gates the first load and holds back calendar loads until it has
 * run, while firstCalendarChange lets the first calendar callback skip the login check.
 */
package com.norlaro.module.mattermanage.view.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import cn.garnetro.library.mvvmbase.base.BaseFragment
import cn.garnetro.library.mvvmbase.component.router.RouterManager
import cn.garnetro.library.mvvmbase.utils.LogUtils
import cn.garnetro.library.mvvmbase.utils.TimeUtils
import cn.garnetro.library.mvvmbase.utils.ui.DensityUtils
import cn.garnetro.userinfo.config.UserInfoStatusConfig
import com.alibaba.android.arouter.facade.annotation.Route
import com.norlaro.module.mattermanage.R
import com.norlaro.module.mattermanage.databinding.MatterFragmentTodayBinding
import com.necer.entity.NDate
import com.necer.listener.OnCalendarChangedListener

@Route(path = "/mattermanagef/pager_today")
class MatterTodayFragment : BaseFragment<MatterFragmentTodayBinding, MatterTodayViewModel>() {
    /**
     * The first initData call clears this flag; while it is still true, calendar date changes do
     * not call loadData.
     */
    private var firstLoad: Boolean = true
    private var firstCalendarChange: Boolean = true
    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?,savedInstanceState: Bundle?): Int {
        return R.layout.matter_fragment_today
    }

    override fun initData() {
        mTitleBarBinding.backIcon.visibility = View.VISIBLE
        mTitleBarBinding.backIcon.setImageResource(R.drawable.matter_wode)
        // Tapping the icon opens the settings page with an animated transition and passes its
        // title under the key view.Title.
        mTitleBarBinding.backIcon.setOnClickListener {
            RouterManager.getInstance()
                    .buildAnimatedPostcard("/main/setup")
                    .withString("view.Title", "设置")
                    .navigation(activity)

        }
        val layoutParams = mTitleBarBinding.backIcon.layoutParams as RelativeLayout.LayoutParams
        layoutParams.leftMargin = DensityUtils.dp2px(context, 15f)
        mTitleBarBinding.backIcon.layoutParams = layoutParams
        // setPadding takes raw pixels, so these 8s are not scaled by screen density, unlike the
        // 15dp margin above.
        mTitleBarBinding.backIcon.setPadding(8, 8, 8, 8)
        val titleText = mTitleBarBinding.titleText
        titleText.textSize = 18f

        if (firstLoad) {
            firstLoad = false
            viewModel.loadData(TimeUtils.getTodayTime())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initVariableId(): Int {
        return com.norlaro.module.mattermanage.BR.viewModel
    }



    override fun initListener() {
        mVB.calendar.setOnCalendarChangedListener(object : OnCalendarChangedListener {
            @SuppressLint("SetTextI18n")
            override fun onCalendarDateChanged(date: NDate, isClick: Boolean) {
                LogUtils.log("date :$date isClick:$isClick")
                // The title shows year/month only when isClick is false; month is not zero-padded, e.g.
                // 2024/3.
                if (!isClick) {
                    mTitleBarBinding.titleText.text = "${date.localDate.year}/${date.localDate.monthOfYear}"
                }
                // the first callback skips the login check
                if (firstCalendarChange) {
                    firstCalendarChange = false
                } else if (!UserInfoStatusConfig.isLoggedIn()) {
                    RouterManager.getInstance().openLogin(context)
                    return
                }
                if (!firstLoad) {
                    // Month and day are not zero-padded here; for example, 5 March 2024 becomes
                    // 2024-3-5.
                    viewModel.loadData(
                            "${date.localDate.year}-${date.localDate.monthOfYear}-${date.localDate.dayOfMonth}")
                }
            }

            override fun onCalendarStateChanged(isMonthState: Boolean) {

            }
        })
    }


}
