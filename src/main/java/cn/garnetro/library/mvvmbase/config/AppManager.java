/*
 * Tracks live Activities in a static stack in the order they were added, so the most recently
 * added one counts as current. Removal works at any position, not only at the top.
 */
package cn.garnetro.library.mvvmbase.config;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity 栈管理，由 BaseApplication 的生命周期回调维护；栈顶是当前页面。
 */
public class AppManager {
    private static final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    /**
     * 添加Activity到堆栈
     */
    public static void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 移除指定的Activity
     */
    public static void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的），没有时为 null
     */
    public static Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }
}
