// Stands in for Umeng common 9.5.x (com.umeng.umsdk:common) UMConfigure. The real jar can't run here: its
// classes are shrunk for Android's dex and fail the JVM's bytecode verifier (VerifyError "Expecting a
// stackmap frame" in UMConfigure.invoke); with the verifier switched off they load, but init never completes
// (getInitStatus() stays false). This stand-in keeps the settings and logs the start-up.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    static boolean logEnabled;
    static boolean encryptEnabled;
    static String  sAppkey;
    static String  sChannel;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void setEncryptEnabled(boolean enabled) {
        encryptEnabled = enabled;
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        sAppkey = appkey;
        sChannel = channel;
        // Only the log line depends on a setting. setEncryptEnabled changes nothing here.
        if (logEnabled) Log.i("UMConfigure", "init appkey=" + appkey + " channel=" + channel + " deviceType=" + deviceType);
    }
}
