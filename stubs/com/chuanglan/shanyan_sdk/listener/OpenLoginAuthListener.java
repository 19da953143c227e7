// Stands in for the ShanYan one-click login SDK's OpenLoginAuthListener: whether the auth page opened (1000 = shown).
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {

    void getOpenLoginAuthStatus(int code, String result);
}
