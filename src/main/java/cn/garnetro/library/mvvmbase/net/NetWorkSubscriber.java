package cn.garnetro.library.mvvmbase.net;

import cn.garnetro.library.mvvmbase.utils.LogUtils;
import cn.garnetro.library.mvvmbase.utils.ui.ToastUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Subscriber of a network request: each item goes to onSuccess; an error is logged and shown to the
 * user as a toast.
 */
public abstract class NetWorkSubscriber<T> extends Subscriber<T> {

    public abstract void onSuccess(T t);

    @Override
    public void onNext(T t) {
        // Every item goes to onSuccess. onCompleted does nothing, so subclasses that need a
        // completion step must override it.
        onSuccess(t);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.log("request error: " + e);
        String text;
        // SocketTimeoutException is a subclass of IOException, so it must be tested before the
        // IOException branch or a timeout would get the general network text.
        if (e instanceof SocketTimeoutException) {
            text = "网络连接超时，请稍后重试";
        } else if (e instanceof IOException) {
            text = "网络连接失败，请检查网络";
        } else if (e instanceof HttpException) {
            text = "服务器异常，请稍后重试";
        } else {
            // Any other error shows its own message, or the fixed text when that message is null.
            text = e.getMessage() != null ? e.getMessage() : "请求失败";
        }
        ToastUtils.showToast(text);
    }
}
