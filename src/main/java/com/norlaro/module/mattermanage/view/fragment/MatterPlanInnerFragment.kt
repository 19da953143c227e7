/*
 * Shows one list of plan matters. The router fills initFlag from the fragment arguments, and data
 * setup passes that flag to the view model before asking it to load, so the flag picks both the
 * adapter and the list the page requests.
 */
package com.norlaro.module.mattermanage.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import cn.garnetro.library.mvvmbase.base.BaseFragment
import cn.garnetro.library.mvvmbase.component.router.RouterManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norlaro.module.mattermanage.BR
import com.norlaro.module.mattermanage.R
import com.norlaro.module.mattermanage.databinding.MatterFragmentPlanInnerBinding
import kotlin.jvm.JvmField

@Route(path = "/mattermanagef/pager_plan_inner")
class MatterPlanInnerFragment : BaseFragment<MatterFragmentPlanInnerBinding, MatterPlanInnerViewModel>() {

    @Autowired(name = INIT_FLAG_KEY)
    @JvmField
    var initFlag: String? = null

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        // Injection copies the "init_flag" argument into initFlag; without this call the field
        // stays null.
        RouterManager.getInstance().inject(this)
        return R.layout.matter_fragment_plan_inner
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun observeData() {
    }

    /**
     * The flag is asserted non-null with !!, so a page opened without an "init_flag" argument
     * throws here instead of loading.
     */
    override fun initData() {
        //获取父页面传递过来的初始化tab标识
        viewModel.applyFlag(initFlag!!)
        viewModel.loadMatters()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Argument key that the parent fragment writes and the injector reads; both sides must use
         * the same key.
         */
        const val INIT_FLAG_KEY = "init_flag"
    }
}
