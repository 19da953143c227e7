/*
 * Screen for sending user feedback, bound to its view model through data binding. Image clicks and
 * back presses are handled by the view model, and image picker results are relayed from here to
 * the bus.
 */
package com.norlaro.matter.suggest

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import cn.garnetro.library.mvvmbase.base.BaseActivity
import cn.garnetro.library.mvvmbase.bus.rx.RxBus
import cn.garnetro.library.mvvmbase.bus.rx.RxBusBaseMessage
import com.alibaba.android.arouter.facade.annotation.Route
import com.norlaro.matter.BR
import com.norlaro.matter.R
import com.norlaro.matter.databinding.ActivityUserSuggestBinding
import com.zhihu.matisse.Matisse

@Route(path = "/main/user_suggest")
class UserSuggestActivity:BaseActivity<ActivityUserSuggestBinding, UserSuggestViewModel>() {
    override fun initContentView(bundle: Bundle?) = R.layout.activity_user_suggest

    override fun initData() {
        viewModel.initImageClickListener()
    }


    override fun initParam() {}

    override fun initVariableId() = BR.viewModel

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result is used only when it has the view model's request code, RESULT_OK and non-null
        // data; the picked paths are then posted as message 410.
        if ((requestCode == UserSuggestViewModel.getCode()) && resultCode == Activity.RESULT_OK && data != null) {
            val uris = Matisse.obtainPathResult(data)
            RxBus.getInstance().postMessage(410,RxBusBaseMessage(0, uris))

        }
    }

    override fun onBackPressed() {
        // super is not called, so back leaves this screen only if the view model closes it.
        viewModel.handleBackPress()
    }
}
