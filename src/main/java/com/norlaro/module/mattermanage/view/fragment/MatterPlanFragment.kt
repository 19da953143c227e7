/*
 * Hosts the plan screen as a routed fragment whose layout holds a tab strip and a view pager.
 * During data setup it builds two inner list pages through the router, passing flag "0" to the
 * first and "1" to the second. It binds them to the "未完成" and "已结束" tabs in that order and opens
 * on the first.
 */
package com.norlaro.module.mattermanage.view.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.garnetro.library.mvvmbase.base.BaseFragment
import cn.garnetro.library.mvvmbase.component.router.RouterManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.norlaro.module.mattermanage.BR
import com.norlaro.module.mattermanage.R
import com.norlaro.module.mattermanage.databinding.MatterFragmentPlanBinding

@Route(path = "/mattermanagef/pager_plan")
class MatterPlanFragment : BaseFragment<MatterFragmentPlanBinding, MatterPlanViewModel>() {

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.matter_fragment_plan
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        val titles = arrayOf("未完成", "已结束")
        val fragments = ArrayList<Fragment>()
        // Each page is a separate inner fragment instance. The string flag decides which list it
        // loads, and it must be "0" or "1" for the page to get an adapter.
        val page0 = RouterManager.getInstance().buildAnimatedPostcard("/mattermanagef/pager_plan_inner")
                .withString(MatterPlanInnerFragment.INIT_FLAG_KEY, "0")
                .navigation() as MatterPlanInnerFragment
        val page1 = RouterManager.getInstance().buildAnimatedPostcard("/mattermanagef/pager_plan_inner")
                .withString(MatterPlanInnerFragment.INIT_FLAG_KEY, "1")
                .navigation() as MatterPlanInnerFragment
        fragments.add(page0)
        fragments.add(page1)
        mVB.tabs.setViewPager(mVB.viewPager, titles, activity, fragments)
        mVB.tabs.currentTab = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
