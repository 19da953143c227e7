/*
 * Returns each input cast to Boolean, so when used as an Rx filter it passes only true values.
 */
package cn.garnetro.library.mvvmbase.bus.rx.retry;

import rx.functions.Func1;

/**
 * 只放行为true的值(网络已连接)
 */
public final class BooleanFilter implements Func1 {

    public static final BooleanFilter INSTANCE = new BooleanFilter();

    private BooleanFilter() {}

    @Override
    public final Object call(Object t) {
        return (Boolean) t;
    }
}
