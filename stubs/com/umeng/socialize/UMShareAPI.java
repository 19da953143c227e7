// Stands in for the Umeng share SDK's UMShareAPI, third-party sign-in part. Plain stand-in: no WeChat, QQ or
// Weibo app is reached; every platform counts as installed, and the profile getPlatformInfo reports for a
// configured platform comes from assets/standins.properties, keys signin.<platform>.<field> (platform as
// SHARE_MEDIA names it, e.g. signin.WEIXIN.uid; fields uid, name, gender, iconurl, openid, unionid). It is
// delivered on the main thread after onStart, as the platform's reply would be. Sign-in always includes the
// authorization, so the config's isNeedAuthOnGetUserInfo changes nothing here.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import com.norlaro.standin.StandInSettings;

public class UMShareAPI {

    /** the action number onComplete/onError report for a profile request */
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private final Context  context;
    private UMShareConfig config = new UMShareConfig();

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    /**
     * The config is kept but never read, so none of its settings takes effect. The real SDK
     * applies them to sign-in and sharing.
     */
    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return true;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        final Map<String, String> profile = new HashMap<>();
        String prefix = "signin." + platform.name() + ".";
        Properties settings = StandInSettings.get(context);
        for (String key : settings.stringPropertyNames()) {
            if (key.startsWith(prefix)) profile.put(key.substring(prefix.length()), settings.getProperty(key));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!PlatformConfig.appIds.containsKey(platform)) {
                    listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException(platform.name() + " is not configured in PlatformConfig"));
                } else {
                    listener.onComplete(platform, ACTION_GET_PROFILE, profile);
                }
            }
        });
    }

    /** The stand-in's replies don't come back through activity results, so nothing waits here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
