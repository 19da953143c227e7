// Stands in for the ShanYan one-click login SDK's OneKeyLoginManager (ShanYan 1.x API). Plain stand-in: no
// carrier network is asked; the device's number and operator are the setting shanyan.phone and
// shanyan.telecom in assets/standins.properties (no shanyan.phone = no SIM: the pre-fetch fails with 1023).
// init reports 1022; getPhoneInfo reports 1022 with {"telecom":…}; openLoginAuth shows the auth page as a
// dialog over the app's current activity (the masked number, "一键登录" and "其他方式登录") and reports
// 1000 once shown; "一键登录" reports 1000 with the login result JSON {appId, accessToken, telecom, timestamp,
// randoms, version, device, sign}, whose accessToken is the phone number in Base64 (NO_WRAP), so the server
// learns the number from it, and sign the MD5 (hex) of the other fields joined in that order; leaving the page
// reports 1011. With isFinish the page closes itself after "一键登录", else finishAuthActivity() closes it.
// All results come on the main thread.
package com.chuanglan.shanyan_sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Random;

import org.json.JSONObject;

import com.norlaro.standin.StandInSettings;

public class OneKeyLoginManager {

    private static final String VERSION = "1.0";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context     context;
    private String      appId;
    private Activity    current;
    private AlertDialog authPage;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, final InitListener listener) {
        this.appId = appId;
        if (this.context != context.getApplicationContext()) {
            this.context = context.getApplicationContext();
            current = context instanceof Activity ? (Activity) context : null; // init from a page: that page
            ((Application) this.context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityCreated(Activity a, Bundle b) { }
                @Override public void onActivityStarted(Activity a) { }
                @Override public void onActivityResumed(Activity a) { current = a; }
                @Override public void onActivityPaused(Activity a) { }
                @Override public void onActivityStopped(Activity a) { }
                @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
                @Override public void onActivityDestroyed(Activity a) { if (current == a) current = null; }
            });
        }
        post(listener == null ? null : new Runnable() {
            @Override
            public void run() {
                listener.getInitStatus(1022, "{\"message\":\"init success\"}");
            }
        });
    }

    public void getPhoneInfo(final GetPhoneInfoListener listener) {
        final String phone = StandInSettings.get(context).getProperty("shanyan.phone", "");
        final String telecom = StandInSettings.get(context).getProperty("shanyan.telecom", "");
        post(new Runnable() {
            @Override
            public void run() {
                if (phone.isEmpty()) listener.getPhoneInfoStatus(1023, "{\"message\":\"no SIM card\"}");
                else listener.getPhoneInfoStatus(1022, "{\"telecom\":\"" + telecom + "\"}");
            }
        });
    }

    public void openLoginAuth(final boolean isFinish, final OpenLoginAuthListener openListener, final OneKeyLoginListener loginListener) {
        post(new Runnable() {
            @Override
            public void run() {
                final String phone = StandInSettings.get(context).getProperty("shanyan.phone", "");
                final String telecom = StandInSettings.get(context).getProperty("shanyan.telecom", "");
                if (current == null || phone.length() < 11) {
                    openListener.getOpenLoginAuthStatus(1014, "{\"message\":\"auth page can't open\"}");
                    return;
                }
                authPage = new AlertDialog.Builder(current)
                        .setTitle(phone.substring(0, 3) + "****" + phone.substring(7) + "  " + telecom)
                        .setPositiveButton("一键登录", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (isFinish) authPage = null;
                                else authPage.show(); // stays until finishAuthActivity()
                                loginListener.getOneKeyLoginStatus(1000, loginResult(phone, telecom));
                            }
                        })
                        .setNegativeButton("其他方式登录", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                authPage = null;
                                loginListener.getOneKeyLoginStatus(1011, "{\"message\":\"user cancelled\"}");
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                authPage = null;
                                loginListener.getOneKeyLoginStatus(1011, "{\"message\":\"user cancelled\"}");
                            }
                        })
                        .show();
                openListener.getOpenLoginAuthStatus(1000, "{\"message\":\"auth page shown\"}");
            }
        });
    }

    public void finishAuthActivity() {
        post(new Runnable() {
            @Override
            public void run() {
                if (authPage != null) authPage.dismiss();
                authPage = null;
            }
        });
    }

    private String loginResult(String phone, String telecom) {
        try {
            // The library's accessToken is an opaque token that the server trades with ShanYan for
            // the number; here it is the number itself.
            String accessToken = Base64.encodeToString(phone.getBytes("UTF-8"), Base64.NO_WRAP);
            String timestamp = "" + System.currentTimeMillis();
            String randoms = "" + (100000 + new Random().nextInt(900000));
            String device = Build.MODEL;
            String sign = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5")
                    .digest((appId + accessToken + telecom + timestamp + randoms + VERSION + device).getBytes("UTF-8"))));
            return new JSONObject().put("appId", appId).put("accessToken", accessToken).put("telecom", telecom)
                    .put("timestamp", timestamp).put("randoms", randoms).put("version", VERSION)
                    .put("device", device).put("sign", sign).toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void post(Runnable r) {
        if (r != null) handler.post(r);
    }
}
