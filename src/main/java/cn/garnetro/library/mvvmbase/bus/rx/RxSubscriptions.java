/*
 * Collects subscriptions in one static CompositeSubscription shared by the whole process. A call
 * to unsubscribeAll or clear from any caller cancels every subscription added anywhere.
 */
package cn.garnetro.library.mvvmbase.bus.rx;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 管理CompositeSubscription
 */
public class RxSubscriptions {
    private static CompositeSubscription SUBSCRIPTIONS = new CompositeSubscription();

    /**
     * 添加Subscription
     *
     * @param subscription Subscription
     */
    public static void add(Subscription subscription) {
        if (subscription != null)
            SUBSCRIPTIONS.add(subscription);
    }

    /**
     * 判断是否已解绑
     *
     * @return boolean
     */
    public static boolean isUnsubscribed() {
        return SUBSCRIPTIONS.isUnsubscribed();
    }

    /**
     * 取消所有订阅
     */
    public static void unsubscribeAll() {
        // After this the composite stays unsubscribed, and RxJava unsubscribes any later add at
        // once; clear instead keeps the composite usable.
        SUBSCRIPTIONS.unsubscribe();
    }

    /**
     * 取消并移除所有订阅
     */
    public static void clear() {
        SUBSCRIPTIONS.clear();
    }

    /**
     * 取消某个订阅
     *
     * @param s Subscription
     */
    public static void remove(Subscription s) {
        // CompositeSubscription.remove also unsubscribes s.
        if (s != null)
            SUBSCRIPTIONS.remove(s);
    }

}
