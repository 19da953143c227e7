/*
 * Checks each route before navigation. A route whose extra is 1 goes on only for a logged-in user;
 * otherwise it is stopped and the login screen opens. Every other route continues unchanged.
 */
package cn.garnetro.login;

import android.content.Context;

import cn.garnetro.library.mvvmbase.component.router.RouterManager;
import cn.garnetro.userinfo.config.UserInfoStatusConfig;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

/**
 * Priority 1 sets its order among registered interceptors.
 */
@Interceptor(name = "登录拦截器", priority = 1)
public class LoginInterceptor implements IInterceptor {

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // routes marked with 1 need a logged-in user
        if (postcard.getExtra() == 1) {
            if (!UserInfoStatusConfig.isLoggedIn()) {
                callback.onInterrupt(null);
                RouterManager.getInstance()
                        .openLogin(null);
            } else {
                callback.onContinue(postcard);
            }
        } else {
            callback.onContinue(postcard);
        }
    }

    /**
     * No setup is needed; the interceptor keeps no state.
     */
    @Override
    public void init(Context context) {

    }
}
