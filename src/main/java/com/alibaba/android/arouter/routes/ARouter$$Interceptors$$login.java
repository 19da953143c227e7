/*
 * Registers LoginInterceptor with ARouter under priority 1. ARouter orders interceptors by these
 * keys, and the map holds one class per key, so another interceptor needs a different value or it
 * replaces this entry.
 */
package com.alibaba.android.arouter.routes;

import cn.garnetro.login.LoginInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import java.lang.Class;
import java.lang.Integer;
import java.lang.Override;
import java.util.Map;

/**
 * The @Interceptor classes of the login module, keyed by priority.
 */
public class ARouter$$Interceptors$$login implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(1, LoginInterceptor.class);
  }
}
