/*
 * Serves as a retryWhen function. Each upstream error either emits a timer, which triggers
 * resubscription after retryDelay seconds, or, once past maxRetries, ends the chain with that
 * error.
 */
package cn.garnetro.library.mvvmbase.bus.rx.retry;

import cn.garnetro.library.mvvmbase.utils.LogUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

/**
 * 失败重发机制
 */
public class RetryWithDelay implements Func1<Observable<? extends Throwable>, Observable<?>> {
    //最大重试 次数
    private int maxRetries;
    //当前已重试次数
    private int retryCount;
    //重试等待时间
    private int retryDelay;

    public RetryWithDelay(int maxRetries, int retryDelay) {
        this.maxRetries = maxRetries;
        this.retryDelay = retryDelay;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> attempts) {
        return attempts
                //利用flatMap操作实现重试逻辑，延迟
                .flatMap(new Func1<Throwable, Observable<?>>() {
                    @Override
                    public Observable<?> call(Throwable throwable) {
                        // retryCount lives in the instance and is never reset. With maxRetries 3,
                        // errors one to three are retried and the fourth is passed on, even across
                        // separate subscriptions that share this object.
                        if (++retryCount <= maxRetries) {
                            LogUtils.log("get error, it will try after "
                                    + retryDelay
                                    + " millisecond, retry count "
                                    + retryCount);
                            // The wait is measured in seconds.
                            return Observable.timer(retryDelay, TimeUnit.SECONDS);
                        }
                        return Observable.error(throwable);
                    }
                });

    }
}
