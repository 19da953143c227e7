/*
 * Sends debug messages to Logcat under one fixed tag, so output from every module can be filtered
 * together.
 */
package cn.garnetro.library.mvvmbase.utils;

import android.util.Log;

/**
 * 日志工具：所有模块的调试日志都经过这里
 */
public class LogUtils {

    private static final String TAG = "mvvmbase";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
