/*
 * Supplies MatterMainActivity's view model type and adds nothing to BaseViewModel.
 */
package com.norlaro.module.mattermanage.view.activity

import android.app.Application

import cn.garnetro.library.mvvmbase.base.BaseModel
import cn.garnetro.library.mvvmbase.base.BaseViewModel

class MatterMainViewModel constructor(app:Application):BaseViewModel<BaseModel>(app) {
}
