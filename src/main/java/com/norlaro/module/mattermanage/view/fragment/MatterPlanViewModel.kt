/*
 * Holds no state or logic; the plan host fragment binds it as its view model.
 */
package com.norlaro.module.mattermanage.view.fragment

import android.app.Application
import cn.garnetro.library.mvvmbase.base.BaseViewModel
import com.norlaro.module.mattermanage.model.MatterDataModel

class MatterPlanViewModel(app: Application) : BaseViewModel<MatterDataModel>(app) {
}
