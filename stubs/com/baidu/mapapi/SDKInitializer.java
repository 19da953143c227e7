// Stands in for the Baidu map SDK's SDKInitializer (com.baidu.mapapi): the SDK start-up. Plain stand-in: no
// Baidu service is reached, so it only keeps the application context.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    static Context context;

    public static void initialize(Context context) {
        SDKInitializer.context = context.getApplicationContext();
    }
}
