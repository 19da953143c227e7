/*
 * Loads one item from the server into entityUpdated and drives the details page's popup menu. The
 * edit action forwards the entity field, which only setEntity assigns, not the value held in
 * entityUpdated.
 */
package com.norlaro.module.mattermanage.viewmodel

import android.app.Activity
import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.view.View
import android.widget.PopupMenu

import cn.garnetro.library.mvvmbase.base.BaseViewModel
import cn.garnetro.library.mvvmbase.bus.event.SingleLiveEvent
import cn.garnetro.library.mvvmbase.component.router.RouterManager
import cn.garnetro.library.mvvmbase.net.NetWorkSubscriber
import cn.garnetro.library.mvvmbase.utils.RxUtils
import cn.garnetro.library.mvvmbase.utils.ui.ToastUtils

import com.norlaro.module.mattermanage.R
import com.norlaro.module.mattermanage.model.MatterDataModel
import com.norlaro.module.mattermanage.model.pojo.MatterBaseEntity
import com.norlaro.module.mattermanage.view.activity.MatterAddActivity
import com.norlaro.module.mattermanage.view.activity.MatterDetailsActivity

/**
 * Describe:事项详情：加载事项，菜单里编辑、分享
 **/
class MatterDetailsViewModel(app: Application) : BaseViewModel<MatterDataModel>(app) {
    /** 服务端返回的事项 */
    val entityUpdated = MutableLiveData<MatterBaseEntity?>()

    /** 分享：页面截图 */
    val qrCodeReady = SingleLiveEvent<Any?>()

    /** 页面当前显示的事项，编辑时带给添加页 */
    private var entity: MatterBaseEntity? = null

    fun setEntity(entity: MatterBaseEntity?) {
        this.entity = entity
    }

    fun loadEntry(id: String) {
        model.getMatterInfo(id)
            .compose(RxUtils.bindToLifecycle<MatterBaseEntity>(getLifecycleProvider()))
            .subscribe(object : NetWorkSubscriber<MatterBaseEntity>() {
                override fun onSuccess(it: MatterBaseEntity?) {
                    // Only a result of "suc" updates the LiveData. Any other result, or a null
                    // response, shows msg as a toast instead.
                    if ("suc" == it?.result) entityUpdated.value = it
                    else ToastUtils.showToast(it?.msg)
                }
            })
    }

    fun showMenu(anchor: View) {
        val menu = PopupMenu(getContext(), anchor)
        menu.inflate(R.menu.matter_menu_details)
        menu.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.matter_menu_edit -> RouterManager.getInstance()
                    .buildAnimatedPostcard("/mattermanage/pager_add")
                    .withParcelable(MatterAddActivity.ENTITY_KEY, entity)
                    .navigation(getContext() as Activity, MatterDetailsActivity.REQUEST_EDIT)
                // Sharing is carried out by whatever observes qrCodeReady.
                R.id.matter_menu_share -> qrCodeReady.call()
            }
            // Returning true marks every menu click as handled.
            true
        }
        menu.show()
    }
}
