/*
 * Supplies Rx transformers: lifecycle binding through RxLifecycle providers, and a scheduler pair
 * that subscribes on the io pool and delivers on the Android main thread.
 */
package cn.garnetro.library.mvvmbase.utils;

import android.content.Context;

import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Rx 常用变换：生命周期绑定与线程切换
 */
public class RxUtils {

    /**
     * 绑定生命周期，页面销毁时自动解除订阅
     */
    public static <T> LifecycleTransformer<T> bindToLifecycle(LifecycleProvider<?> provider) {
        return provider.bindToLifecycle();
    }

    /**
     * context 须是 RxAppCompatActivity / RxFragment 等 LifecycleProvider
     */
    public static <T> LifecycleTransformer<T> bindToLifecycle(Context context) {
        // Any Context that does not implement LifecycleProvider, such as the Application, is
        // rejected with IllegalArgumentException instead of being left unbound.
        if (context instanceof LifecycleProvider) {
            return ((LifecycleProvider<?>) context).bindToLifecycle();
        }
        throw new IllegalArgumentException("context not the LifecycleProvider type");
    }

    /**
     * io 线程执行，主线程回调
     */
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
