package cn.garnetro.library.mvvmbase.bus.rx.retry;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

/**
 * 封装监听网络连接状态
 */
public class BroadcastObservable implements Observable.OnSubscribe<Boolean> {

    private final Context context;

    public BroadcastObservable( Context context) {
        this.context = context;
    }

    /**
     * Unsubscribing a subscription from a background thread throws an exception because the BroadCastReceiver
     * can't be unregistered from a non looper thread. So the unsubscription action is run on the main thread
     *
     * @param action Unsubscription action
     */
    private static Subscription toMainThreadSubscription(final Action0 action) {
        return Subscriptions.create(() -> {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                action.call();
            } else {
                Scheduler.Worker inner = AndroidSchedulers.mainThread().createWorker();
                inner.schedule(() -> {
                    action.call();
                    // Releases the worker after its single task.
                    inner.unsubscribe();
                });
            }
        });
    }

    /**
     * Returns an Observable that monitors the network. This Observable is shared, so a single subscription will
     * be used for all downstream Observables.
     *
     * @return an Observable that monitors the network
     */
    public static Observable<Boolean> observeConnectivity(Context context) {
        // share keeps one receiver registered while any subscriber remains and unregisters it when
        // the last one leaves.
        return Observable.create(new BroadcastObservable(context)).share();
    }

    /**
     * 检测网络状态
     */
    @Override
    public void call(final Subscriber<? super Boolean> subscriber) {

        final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Emits on every connectivity broadcast, so the same value can repeat.
                subscriber.onNext(isNetworkConnected());
            }
        };

        context.registerReceiver(broadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // Ties unregistering the receiver to this subscriber's unsubscription, routed to the main
        // thread.
        subscriber.add(toMainThreadSubscription(() -> {
            context.unregisterReceiver(broadcastReceiver);
        }));
    }

    private boolean isNetworkConnected() {
        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // No active network counts as disconnected.
        return (activeNetwork != null && activeNetwork.isConnected());
    }
}
