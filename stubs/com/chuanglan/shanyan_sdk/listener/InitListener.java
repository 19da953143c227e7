// Stands in for the ShanYan one-click login SDK's InitListener: the result of OneKeyLoginManager.init (1022 = ready).
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {

    void getInitStatus(int code, String result);
}
