// Stands in for the Umeng share SDK's log (com.umeng.socialize.utils.SLog): errors go to the Android log.
package com.umeng.socialize.utils;

import android.util.Log;

public class SLog {

    private static final String TAG = "umengsocial";

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void error(Throwable t) {
        Log.e(TAG, "", t);
    }

    public static void error(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }
}
