/*
 * Application base that starts LitePal, AppConfig and the router, and keeps AppManager's activity
 * list in step with activity creation and destruction. A count of started activities tracks
 * foreground and background. When the count drops to 0 the app is marked background; when it rises
 * to 1 while marked background, the app is marked foreground and the matching RxBus message is
 * posted.
 */
package cn.garnetro.library.mvvmbase.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import cn.garnetro.library.mvvmbase.bus.rx.RxBus;
import cn.garnetro.library.mvvmbase.component.router.RouterManager;
import cn.garnetro.library.mvvmbase.config.AppConfig;
import cn.garnetro.library.mvvmbase.config.AppManager;

import org.litepal.LitePal;

/**
 * Application 基类：初始化 LitePal、配置和路由，维护 Activity 栈，
 * 应用切到后台时发送 RxBus 1001002，回到前台时发送 1001003（内容都是当时的 Activity）。
 */
public class BaseApplication extends Application {
    /** 处于 started 状态的 Activity 个数 */
    private int startedCount;

    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
        AppConfig.getInstance(this);
        // The app starts out in the foreground, so the first activity start does not post 1001003.
        AppConfig.setBackground(false);
        RouterManager.getInstance().init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AppManager.addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedCount++;
                // When one activity opens another, the new one starts before the old one stops:
                // the count goes 1 → 2 → 1 and never hits 0, so no message is sent.
                if (startedCount == 1 && AppConfig.isBackground()) {
                    AppConfig.setBackground(false);
                    RxBus.getInstance().postMessage(1001003, activity);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedCount--;
                if (startedCount == 0) {
                    AppConfig.setBackground(true);
                    RxBus.getInstance().postMessage(1001002, activity);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AppManager.removeActivity(activity);
            }
        });
    }
}
