/*
 * Backs the settings screen. Observable fields carry the nickname, avatar, cache size and
 * calendar-sync text to the layout, and a BindingCommand handles each tap. Actions that need an
 * account first check UserInfoStatusConfig.isLoggedIn and open the login screen instead when
 * logged out. onResume, bound to ON_RESUME, refreshes the user fields when the screen returns.
 * Cache size is measured over the internal and external cache directories, both at construction
 * and after clearing.
 */
package com.norlaro.matter.viewmodel

import android.Manifest
import android.app.Application
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.content.pm.PackageManager
import android.databinding.ObservableField
import android.support.v4.content.ContextCompat
import android.text.format.Formatter
import android.widget.EditText
import cn.garnetro.library.mvvmbase.base.BaseModel
import cn.garnetro.library.mvvmbase.base.BaseViewModel
import cn.garnetro.library.mvvmbase.binding.command.BindingAction
import cn.garnetro.library.mvvmbase.binding.command.BindingCommand
import cn.garnetro.library.mvvmbase.bus.rx.RxBus
import cn.garnetro.library.mvvmbase.component.router.RouterManager
import cn.garnetro.library.mvvmbase.utils.RxPermissionUtils
import cn.garnetro.library.mvvmbase.utils.ui.DialogUtils
import cn.garnetro.library.mvvmbase.utils.ui.ToastUtils
import cn.garnetro.userinfo.config.LoginStatusCallBack
import cn.garnetro.userinfo.config.UserInfoStatusConfig
import com.bumptech.glide.Glide
import com.umeng.analytics.MobclickAgent
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.io.File

/**
 * Description: 设置页
 */
class SetUpViewModel(application: Application) : BaseViewModel<BaseModel>(application) {

    var nickname = ObservableField<String>()
    var avatarUrl = ObservableField<String>()
    /**
     * Measured synchronously on the constructing thread by walking every file in both cache
     * directories.
     */
    var cacheSize = ObservableField(formatCacheSize())
    /**
     * Empty until onResume or syncCommand sets the permission-based text.
     */
    var sync = ObservableField<String>()

    var backCommand: BindingCommand<Any> = BindingCommand(BindingAction { finish() })

    /**
     * 清除缓存：Glide 内存缓存在主线程清，磁盘缓存和缓存目录在 io 线程删，完成后重新计算大小
     */
    var cacheCommand: BindingCommand<Any> = BindingCommand(BindingAction {
        Glide.get(getApplication()).clearMemory()
        // fromCallable defers the work until subscribe, and subscribeOn moves disk clearing,
        // deletion and re-measuring to the io scheduler. The emitted value is the size after
        // deletion; any exception goes to the failure toast and leaves cacheSize unchanged.
        Observable.fromCallable {
            Glide.get(getApplication()).clearDiskCache()
            // listFiles() is null for a missing or unreadable directory, which ?. skips. Only the
            // children are deleted, so the cache directories themselves remain.
            cacheDirs().forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
            formatCacheSize()
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ size ->
                    cacheSize.set(size)
                    ToastUtils.showToast("缓存已清除")
                }, { ToastUtils.showToast("清除缓存失败") })
    })

    var feedbackCommand: BindingCommand<Any> = BindingCommand(BindingAction {
        // The title travels as the "view.Title" extra, the same key WebLinkActivity reads for
        // aboutCommand's page.
        RouterManager.getInstance().buildAnimatedPostcard("/main/user_suggest")
                .withString("view.Title", "意见反馈")
                .navigation(getContext())
    })

    var aboutCommand: BindingCommand<Any> = BindingCommand(BindingAction {
        // Both keys must match what WebLinkActivity.onCreate reads, or the page shows no title and
        // loads an empty URL.
        RouterManager.getInstance().buildAnimatedPostcard("/web/webview")
                .withString("view.Title", "关于我们")
                .withString("gongju.URL", "https://user-service.example/about.aspx")
                .navigation(getContext())
    })

    /**
     * 退出登录：确认后退出，关闭设置页
     */
    var logoutCommand: BindingCommand<Any> = BindingCommand(BindingAction {
        // Logged-out users are sent to login instead of the dialog; syncCommand and
        // changeNicknameCommand use the same guard.
        if (!UserInfoStatusConfig.isLoggedIn()) {
            RouterManager.getInstance().openLogin(getContext())
            return@BindingAction
        }
        // On confirm, logout starts and the screen finishes right away without waiting for
        // onStatusChanged. The cancel lambda does nothing.
        DialogUtils.showConfirmDialog(getContext(), "提示", "确定退出登录吗？", "确定", "取消", {
            UserInfoStatusConfig.logout(object : LoginStatusCallBack {
                override fun onStatusChanged() {
                    MobclickAgent.onProfileSignOff()
                }
            })
            finish()
        }, {})
    })

    /**
     * 日历同步：有日历权限时重新加载列表，未完成的事项随之写入系统日历
     */
    var syncCommand: BindingCommand<Any> = BindingCommand(BindingAction {
        if (!UserInfoStatusConfig.isLoggedIn()) {
            RouterManager.getInstance().openLogin(getContext())
            return@BindingAction
        }
        // Whatever the answer, the sync text is refreshed from the actual WRITE_CALENDAR state.
        RxPermissionUtils.requestPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
                .subscribe { granted ->
                    sync.set(syncState())
                    if (granted) {
                        // This view model writes nothing to the calendar itself; it only posts
                        // RxBus message (0, 1) and shows a toast. A denied request does neither.
                        RxBus.getInstance().postMessage(0, 1)
                        ToastUtils.showToast("正在同步到系统日历")
                    }
                }
    })

    /**
     * 修改昵称：输入框确认后存入本地用户信息
     */
    var changeNicknameCommand: BindingCommand<Any> = BindingCommand(BindingAction {
        if (!UserInfoStatusConfig.isLoggedIn()) {
            RouterManager.getInstance().openLogin(getContext())
            return@BindingAction
        }
        DialogUtils.showInputDialog(getContext(), "修改昵称", "", "请输入昵称", "昵称不能为空") { view ->
            val name = (view as EditText).text.toString()
            // Read, change, save touches only the local user info. nickname is set at once, so the
            // screen shows the new name without waiting for onResume.
            val user = UserInfoStatusConfig.getUserInfo()
            user.name = name
            UserInfoStatusConfig.saveUserInfo(user)
            nickname.set(name)
        }
    })

    /**
     * 回到页面时（如登录后）刷新用户信息和同步状态
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // This also refreshes the name after returning from a login screen opened by the guards
        // above.
        nickname.set(if (UserInfoStatusConfig.isLoggedIn()) UserInfoStatusConfig.getName() else "未登录")
        avatarUrl.set(UserInfoStatusConfig.getIsWanzheng())
        sync.set(syncState())
    }

    /**
     * Only WRITE_CALENDAR is checked, so holding READ_CALENDAR alone still reads "未开启".
     */
    private fun syncState(): String {
        val granted = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.WRITE_CALENDAR) ==
                PackageManager.PERMISSION_GRANTED
        return if (granted) "已开启" else "未开启"
    }

    /**
     * externalCacheDir is null when external storage is unavailable; listOfNotNull drops it, so
     * clearing and measuring cover only existing directories.
     */
    private fun cacheDirs(): List<File> = listOfNotNull(getApplication<Application>().cacheDir,
            getApplication<Application>().externalCacheDir)

    private fun formatCacheSize(): String {
        // walk() visits each tree top-down, and only regular files count. For example, files of
        // 1,000 and 2,500 bytes sum to 3,500, which Formatter renders as a localized size string.
        val size = cacheDirs().sumOf { dir -> dir.walk().filter { it.isFile }.sumOf { it.length() } }
        return Formatter.formatFileSize(getApplication(), size)
    }
}
