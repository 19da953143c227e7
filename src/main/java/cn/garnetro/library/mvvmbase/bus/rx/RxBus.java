/*
 * Keeps one process-wide event stream. post and postMessage push objects into a serialized
 * PublishSubject. Subscribers read the stream whole, filtered by class through toObservable, or
 * filtered by code and payload type through observeMessage. A subscriber only receives events
 * posted after it subscribed.
 */
package cn.garnetro.library.mvvmbase.bus.rx;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * RxBus在项目中的注册使用
 * <p>
 * 1、单例对象
 * 2、使用Subject序列化保存全局事件流
 * 3、其他地方通过RxBus.getInstance().toObservable(Class<T> type)或RxBus.getInstance().observeMessage(int code, Class<T> clazz) 获取刷新事件
 * 4、调用RxBus.getInstance().post(Object o)或RxBus.getInstance().postMessage(int code, Object payload) 刷新数据
 */
public class RxBus {
    private final Subject<Object, Object> subject;
    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully built
     * instance to other threads.
     */
    private volatile static RxBus instance;

    private RxBus() {
        // Serializing lets post and postMessage be called from several threads without
        // interleaving onNext calls.
        subject = new SerializedSubject<>(PublishSubject.create());
    }

    /**
     * 单例模式实例化RxBus
     */
    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    /**
     * 是否有观察者订阅
     */
    public boolean hasSubscribers() {
        return subject.hasObservers();
    }

    /**
     * 返回全部事件流
     */
    public Observable<Object> getObservable() {
        return subject;
    }

    /**
     * 发送一个新的事件
     */
    public void post(Object object) {
        subject.onNext(object);
    }

    /**
     * 根据传递的 eventType 类型返回特定类型(eventType)的 被观察者
     */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        // Also passes RxBusBaseMessage wrappers when eventType is that class or a supertype such
        // as Object.
        return subject.ofType(eventType);
    }

    /**
     * code:订阅者与发送者的统一标识
     */
    public void postMessage(int code, Object object) {
        subject.onNext(new RxBusBaseMessage(code, object));
    }

    /**
     * 提供订阅方法
     */
    public <T> Observable<T> observeMessage(final int code, final Class<T> clazz) {
        return subject
                .ofType(RxBusBaseMessage.class)
                .filter(new Func1<RxBusBaseMessage, Boolean>() {
                    @Override
                    public Boolean call(RxBusBaseMessage rxBusBaseMessage) {
                        // Example: postMessage(26, "ok") reaches observeMessage(26, String.class)
                        // but not observeMessage(26, Integer.class) or observeMessage(27,
                        // String.class). A null payload never passes, since isInstance(null) is
                        // false.
                        return (rxBusBaseMessage.getCode() == code
                                && clazz.isInstance(rxBusBaseMessage.getPayload()))
                                ? true
                                : false;
                    }
                })
                .map(new Func1<RxBusBaseMessage, Object>() {
                    @Override
                    public Object call(RxBusBaseMessage rxBusBaseMessage) {
                        return rxBusBaseMessage.getPayload();
                    }
                })
                .cast(clazz);
    }
}
