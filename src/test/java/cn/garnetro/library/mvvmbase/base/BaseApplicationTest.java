/*
 * Checks under Robolectric that stopping the only activity sets AppConfig to background and posts
 * RxBus message 1001002 with that activity. It also checks that bringing the activity back posts
 * 1001003 and clears the flag.
 */
package cn.garnetro.library.mvvmbase.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import cn.garnetro.library.mvvmbase.bus.rx.RxBus;
import cn.garnetro.library.mvvmbase.config.AppConfig;
import cn.garnetro.library.mvvmbase.config.AppManager;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import rx.Subscription;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    @Test
    public void stoppingTheOnlyActivityPostsBackgroundThenForeground() {
        List<Object> events = new ArrayList<>();
        // Subscribed before the activity exists, so every post is captured; each handler records
        // the code and then the activity.
        Subscription toBack = RxBus.getInstance().observeMessage(1001002, Activity.class)
                .subscribe(a -> { events.add(1001002); events.add(a); });
        Subscription toFront = RxBus.getInstance().observeMessage(1001003, Activity.class)
                .subscribe(a -> { events.add(1001003); events.add(a); });
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        assertSame(activity, AppManager.currentActivity());
        // Creating and resuming the first activity posts neither message.
        assertTrue(events.isEmpty());

        controller.pause().stop();
        assertTrue(AppConfig.isBackground());
        controller.restart().start().resume();
        assertFalse(AppConfig.isBackground());
        // Exactly one background post followed by one foreground post, both carrying the same
        // activity.
        assertEquals(List.of(1001002, activity, 1001003, activity), events);
        // RxBus is a shared singleton, so the subscriptions are dropped to keep them from seeing
        // other tests' messages.
        toBack.unsubscribe();
        toFront.unsubscribe();
    }
}
