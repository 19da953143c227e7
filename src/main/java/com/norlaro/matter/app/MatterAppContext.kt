/*
 * Sets up the application process. On start it runs module initialisation in two phases around its
 * own login check and event-bus subscriptions. The subscriptions show an update dialog, force a
 * logout through a dialog, or report moves between background and foreground. Memory-pressure
 * callbacks are passed on to Glide's caches, and a companion initialiser installs global
 * SmartRefreshLayout header and footer factories.
 */
package com.norlaro.matter.app

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.support.multidex.MultiDex
import cn.garnetro.library.mvvmbase.base.BaseApplication
import cn.garnetro.library.mvvmbase.bus.rx.RxBus
import cn.garnetro.library.mvvmbase.bus.rx.RxBusBaseMessage
import cn.garnetro.library.mvvmbase.component.config.ModuleLifecycleConfig
import cn.garnetro.library.mvvmbase.component.router.RouterManager
import cn.garnetro.library.mvvmbase.config.AppManager
import cn.garnetro.library.mvvmbase.utils.GsonUtil
import cn.garnetro.library.mvvmbase.utils.IntentUtils
import cn.garnetro.library.mvvmbase.utils.LogUtils
import cn.garnetro.library.mvvmbase.utils.system.VersionCompareUtils
import cn.garnetro.library.mvvmbase.utils.ui.DensityUtils
import cn.garnetro.library.mvvmbase.widget.dialog.LikeIosDialog
import cn.garnetro.thirdlib.config.ThirdLibConfig
import cn.garnetro.userinfo.config.LoginStatusCallBack
import cn.garnetro.userinfo.config.UserInfoStatusConfig
import com.bumptech.glide.Glide
import com.norlaro.matter.R
import com.norlaro.matter.model.pojo.AppUpdateEntity
import com.norlaro.module.mattermanage.view.activity.MatterMainActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.umeng.analytics.MobclickAgent
import rx.functions.Action1

class MatterAppContext :  BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        ModuleLifecycleConfig.getInstance().initModulesEarly(this)
        initDefaults()
        initLogin()
        registerRxBus()
        // The late module phase runs only after every bus subscription above has been registered.
        ModuleLifecycleConfig.getInstance().initModulesLate(this)
    }

    private fun initDefaults() {

    }

    private fun initLogin() {
        // Whenever the login check reports a status change, the callback signs the current user id
        // in with analytics.
        UserInfoStatusConfig.checkLogin(object : LoginStatusCallBack {
            override fun onStatusChanged() {
                MobclickAgent.onProfileSignIn(UserInfoStatusConfig.getUserId())
            }
        })
    }

    private fun registerRxBus() {
        //检测到升级
        RxBus.getInstance()
            .observeMessage<String>(5, String::class.java)
            .subscribe(Action1<String> { json ->
                try {
                    // Any exception from parsing this JSON or reading its fields is caught below
                    // and only logged, so the subscription keeps receiving later messages.
                    val updateEntity: AppUpdateEntity = GsonUtil.fromJson(json, AppUpdateEntity::class.java)
                    val update =updateEntity.android
                    // The dialog appears only when compareVersion returns 1 for the published
                    // version against the installed version name; any other result shows nothing.
                    if (VersionCompareUtils.compareVersion(update.version,VersionCompareUtils.getVersionName(this)) == 1) {
                        //如果有新版本，提供更新弹窗
                        val currentActivity = AppManager.currentActivity() ?: return@Action1
                        // The dialog cannot be cancelled, so it closes only through its confirm
                        // button, which opens the update URL with a VIEW intent.
                        LikeIosDialog.Builder(currentActivity)
                            .setTitle(update.title)
                            .setMessage(update.note)
                            .setCancelable(false)
                            .setPositiveButton("确定") { dialog, which ->
                                dialog.dismiss()


                                //打开浏览器，跳转到下载页面
                                val intent = IntentUtils.Builder(currentActivity)
                                    .setAction("android.intent.action.VIEW")
                                    .setData(Uri.parse(update.url)).build()

                                intent.start(false)
                            }.show()
                    }
                } catch (e: Exception) {
                    LogUtils.log("updateBeanError=$e")
                }
            })

        //弹出提示，确认后退出登录
        RxBus.getInstance().observeMessage(911, RxBusBaseMessage::class.java).subscribe(Action1<RxBusBaseMessage> {
            // With no current activity the message is ignored entirely, and the user stays logged
            // in.
            val activity = AppManager.currentActivity()
            if (activity != null) {
                // The message payload is cast to String, so a sender posting any other type makes
                // this cast throw inside the subscriber.
                val info = it.payload as String
                LikeIosDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage(info).setCancelable(false)
                    .setPositiveButton("确定") { dialog, _ ->
                        dialog.dismiss()
                        //退出账号
                        val phone =UserInfoStatusConfig.getMobile()
                        // The mobile number was read before logout, so it can still be passed to
                        // the login route as the phone extra.
                        UserInfoStatusConfig.logout(object : LoginStatusCallBack {
                            override fun onStatusChanged() {
                                MobclickAgent.onProfileSignOff()
                            }
                        })
                        RouterManager.getInstance().buildPostcard("/login/PagerLogin", false)
                                .withString("phone",phone).navigation()
                        // MatterMainActivity is kept open; any other current activity is finished
                        // after navigating to login.
                        if(activity !is MatterMainActivity){
                            activity.finish()
                        }
                    }.show()
            }
        })

        // Both background and foreground messages carry an Activity that is ignored; each message
        // only sends an exit or start report through ThirdLibConfig.
        RxBus.getInstance()
            .observeMessage(1001002, Activity::class.java).subscribe {
                LogUtils.log("app处于后台拉")
                ThirdLibConfig.reportExit(this)
            }
        RxBus.getInstance()
            .observeMessage(1001003, Activity::class.java).subscribe {
                // 实现从后台切回前台的逻辑
                LogUtils.log("app从后台回到前台")
                ThirdLibConfig.reportAppStart(this)
            }
    }
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        val glide = Glide.get(this)
        // At TRIM_MEMORY_UI_HIDDEN the whole memory cache is cleared first; every level, including
        // that one, is then still passed to trimMemory.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            glide.clearMemory()
        }
        glide.trimMemory(level)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Glide.get(this).clearMemory()
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // attachBaseContext runs before onCreate, so MultiDex is installed before module
        // initialisation loads any classes.
        MultiDex.install(base)
    }
    companion object {
        /**
         * Runs once when this class is loaded, so the factories are set before any refresh layout
         * is built.
         */
        init {
            //设置全局的刷新页面样式
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                val header = ClassicsHeader(context)

                header.setArrowResource(R.drawable.head_down_arrow)
                header.setTextSizeTitle(14f)
                header.setEnableLastTime(false)
                header.setFinishDuration(0)
                header.minimumHeight = DensityUtils.dp2px(context, 60f)
                header
            }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
                //指定为经典Footer
                val footer = ClassicsFooter(context)
                footer.setTextSizeTitle(14f)
                footer.minimumHeight = DensityUtils.dp2px(context, 40f)
                footer.setFinishDuration(0)
                // Every default footer starts disabled, and nested scrolling is switched off on
                // the requesting layout when one is given.
                footer.isEnabled = false
                layout?.setEnableNestedScroll(false)
                footer
            }
        }
    }
}
