/*
 * Screen for route "/main/setup". It only names its layout and the BR id under which BaseActivity
 * binds SetUpViewModel; the settings actions are that view model's commands.
 */
package com.norlaro.matter.setup

import android.os.Bundle
import cn.garnetro.library.mvvmbase.base.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.norlaro.matter.BR
import com.norlaro.matter.R
import com.norlaro.matter.databinding.ActivitySetupBinding
import com.norlaro.matter.viewmodel.SetUpViewModel

/**
 * 设置页：昵称、日历同步、意见反馈、清除缓存、关于我们、退出登录
 */
@Route(path = "/main/setup")
class SetupActivity : BaseActivity<ActivitySetupBinding, SetUpViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_setup

    override fun initVariableId() = BR.viewModel
}
