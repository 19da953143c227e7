/*
 * Reads and writes strings in one private SharedPreferences file, always through LitePal's global
 * application context. It needs no Context argument, but that context must already be set.
 */
package cn.garnetro.library.mvvmbase.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.litepal.LitePalApplication;

/**
 * SharedPreferences 读写，使用应用的全局 context
 */
public class SpUtils {

    private static final String SP_NAME = "mvvmbase_sp";

    private static SharedPreferences sp() {
        return LitePalApplication.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /** 没有存过时返回 "" */
    public static String getString(String key) {
        return sp().getString(key, "");
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }
}
