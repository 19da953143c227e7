// Stands in for the Umeng share SDK's WXCallbackActivity, the page WeChat returns to after a sign-in or share.
// The stand-in sign-in and share never leave the app, so nothing comes back here: opened, it closes itself.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
