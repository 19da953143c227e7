/*
 * Adds no behavior; all WeChat callback handling is inherited from Umeng's WXCallbackActivity.
 */
package com.norlaro.mattermanage.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
