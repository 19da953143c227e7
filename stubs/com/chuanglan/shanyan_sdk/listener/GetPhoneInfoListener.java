// Stands in for the ShanYan one-click login SDK's GetPhoneInfoListener: the result of the pre-fetch OneKeyLoginManager.getPhoneInfo (1022 = a number can be used).
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {

    void getPhoneInfoStatus(int code, String result);
}
