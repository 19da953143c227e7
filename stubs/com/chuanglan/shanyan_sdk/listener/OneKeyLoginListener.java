// Stands in for the ShanYan one-click login SDK's OneKeyLoginListener: the outcome of the auth page (1000 = login result JSON, 1011 = the user left).
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {

    void getOneKeyLoginStatus(int code, String result);
}
