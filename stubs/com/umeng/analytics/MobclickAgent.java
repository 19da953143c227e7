// Stands in for Umeng analytics 8.0.0 (com.umeng.umsdk:analytics) MobclickAgent, which can't run here (see
// com.umeng.commonsdk.UMConfigure). Instead of queueing events for Umeng's servers it writes each event and
// profile change to the Android log under the tag "MobclickAgent".
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {

    public enum PageMode { MANUAL }

    static PageMode pageMode;

    public static void setPageCollectionMode(PageMode mode) {
        // The mode is only stored, and no page is recorded.
        pageMode = mode;
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        Log.i("MobclickAgent", "onEvent " + eventId + " " + attributes);
    }

    public static void onProfileSignIn(String userId) {
        Log.i("MobclickAgent", "onProfileSignIn " + userId);
    }

    public static void onProfileSignOff() {
        Log.i("MobclickAgent", "onProfileSignOff");
    }
}
