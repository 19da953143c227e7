/*
 * Tests the event plumbing in isolation: RxBus filtering by message code and payload type,
 * SingleLiveEvent handing a value to one observer only, and the retry count of RetryWithDelay.
 * RxBus is a singleton, so the bus test unsubscribes everything it subscribed before it ends.
 */
package cn.garnetro.library.mvvmbase.bus;

import static org.junit.Assert.assertEquals;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import cn.garnetro.library.mvvmbase.bus.event.SingleLiveEvent;
import cn.garnetro.library.mvvmbase.bus.rx.RxBus;
import cn.garnetro.library.mvvmbase.bus.rx.retry.RetryWithDelay;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import rx.Observable;
import rx.Subscription;
import rx.observers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
public class BusTest {

    @Test
    public void messageReachesOnlySubscribersOfItsCodeAndType() {
        List<String> lists = new ArrayList<>();
        List<Object> others = new ArrayList<>();
        // The three subscribers differ by code or by type. Only the first matches both the code
        // 6101 and the String payload posted below.
        Subscription a = RxBus.getInstance().observeMessage(6101, String.class).subscribe(lists::add);
        Subscription b = RxBus.getInstance().observeMessage(6102, String.class).subscribe(others::add);
        Subscription c = RxBus.getInstance().observeMessage(6101, Integer.class).subscribe(others::add);
        RxBus.getInstance().postMessage(6101, "reload");
        assertEquals(List.of("reload"), lists);
        assertEquals(List.of(), others);
        // Without these calls the singleton bus would keep the subscribers for later tests.
        a.unsubscribe();
        b.unsubscribe();
        c.unsubscribe();
    }

    @Test
    public void singleLiveEventValueReachesItsObserverOnce() {
        // A hand-made owner already in RESUMED, so LiveData treats its observers as active and
        // delivers to them at once.
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);
            { registry.markState(Lifecycle.State.RESUMED); }
            @Override public Lifecycle getLifecycle() { return registry; }
        };
        SingleLiveEvent<Boolean> hideKeyboard = new SingleLiveEvent<>();
        List<Boolean> seen = new ArrayList<>();
        hideKeyboard.observe(owner, seen::add);
        hideKeyboard.setValue(true);
        hideKeyboard.observe(owner, seen::add);   // a second observer does not get the same value again
        assertEquals(List.of(true), seen);
    }

    @Test
    public void retryWithDelayGivesUpAfterItsCount() {
        int[] attempts = {0};
        TestSubscriber<Object> subscriber = new TestSubscriber<>();
        Observable.defer(() -> {
            attempts[0]++;
            return Observable.error(new IllegalStateException("offline"));
        }).retryWhen(new RetryWithDelay(2, 0)).subscribe(subscriber);
        subscriber.awaitTerminalEvent();
        subscriber.assertError(IllegalStateException.class);
        assertEquals(3, attempts[0]);   // the first try and two retries
    }
}
