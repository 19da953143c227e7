/*
 * Defines a no-argument callback invoked when the user's login state changes.
 */
package cn.garnetro.userinfo.config;

/**
 * 描述：登录状态回调
 */
public interface LoginStatusCallBack {
    void onStatusChanged();
}
