package cn.garnetro.library.mvvmbase.bus.rx.retry;

import android.content.Context;

import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import rx.Observable;
import rx.functions.Func1;

/**
 * 封装一个Rx重试
 */
public class RxRetryFunc implements Func1<Observable<? extends Throwable>, Observable<?>> {

    private final Observable<Boolean> networkChanges;

    private final int timeoutStep;
    private final int maxTimeout;
    private final TimeUnit timeUnit;
    private int currentTimeout;

    public RxRetryFunc(Context context, int timeoutStep, int maxTimeout, TimeUnit timeUnit) {
        this.timeoutStep = timeoutStep;
        this.maxTimeout = maxTimeout;
        this.timeUnit = timeUnit;
        this.currentTimeout = timeoutStep;
        this.networkChanges = observeNetwork(context);
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> observable) {
        return observable
                .flatMap(throwable -> {
                    // Only UnknownHostException waits: the next connected event triggers a
                    // resubscription, and any other error ends retrying.
                    if (throwable instanceof UnknownHostException) {
                        //Here we don't retry on the throwable, but wait for the network change
                        return networkChanges;
                    }
                    //Reemit the throwable in an observable
                    return Observable.error(throwable);
                })
                .compose(timeoutWithBackoff());
    }

    /**
     * currentTimeout is read when call composes this, so a raised value only applies to the next
     * call.
     */
    private Observable.Transformer<Boolean, Boolean> timeoutWithBackoff() {
        // If no connected event arrives in time, TimeoutException ends retrying; with step 5 and
        // max 20, the value goes 5, 10, 15, 20, then stays at 20.
        return observable -> observable
                .timeout(currentTimeout, timeUnit)
                .doOnError(throwable -> {
                    //Check if we encountered a timeout
                    if (throwable instanceof TimeoutException) {
                        //Increase our timeout if we haven't yet reached our maximum value
                        currentTimeout = Math.min(timeoutStep + currentTimeout, maxTimeout);
                    }
                });
    }

    private Observable<Boolean> observeNetwork(Context context) {
        // Emits only on a change to connected.
        return BroadcastObservable.observeConnectivity(context)
                .distinctUntilChanged()
                .filter(BooleanFilter.INSTANCE);
    }
}
