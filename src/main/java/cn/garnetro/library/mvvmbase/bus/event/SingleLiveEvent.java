/*
 * Delivers each value set here to at most one observer, and at most once. setValue raises a shared
 * pending flag before dispatching. Every observer passed to observe is wrapped so that it runs
 * only if it can atomically clear that flag. A value replayed later, when an owner becomes active
 * again, is therefore dropped.
 */
package cn.garnetro.library.mvvmbase.bus.event;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.MainThread;
import android.support.annotation.Nullable;

import cn.garnetro.library.mvvmbase.utils.LogUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private static final String TAG = "SingleLiveEvent";

    private final AtomicBoolean pending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(LifecycleOwner owner, final Observer<T> observer) {

        if (hasActiveObservers()) {
            LogUtils.log("Multiple observers registered but only one will be notified of changes." );
        }

        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(@Nullable T t) {
                // With two observers, the first wrapper to run flips true to false and is
                // notified, while the second finds false and is skipped.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }

        });
    }

    @MainThread
    @Override
    public void setValue(@Nullable T t) {
        // The flag must be raised before super.setValue, because that call starts the dispatch
        // that checks it.
        pending.set(true);
        super.setValue(t);
    }

    /**
     * 发送空值以触发事件
     */
    @MainThread
    public void call() {
        setValue(null);
    }
}
