/*
 * Checks that TopAlerter adds its banner to the activity's decor view on show and fires the show
 * listener at once. After the 4000 ms duration set here, the banner is removed and the hide
 * listener fires. The main looper is advanced by clock time to cross that duration.
 */
package cn.garnetro.library.mvvmbase.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import cn.garnetro.library.mvvmbase.R;
import cn.garnetro.library.mvvmbase.widget.topAlert.TopAlerter;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TopAlerterTest {

    @Test
    public void alertShowsThenHidesItselfAfterItsDuration() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        List<String> events = new ArrayList<>();
        TopAlerter.with(activity).setTitle("新消息").setText("明天 9:00 开会").setDuration(4000L)
                .setOnShowListener(() -> events.add("show"))
                .setOnHideListener(() -> events.add("hide"))
                .show();
        assertNotNull(decor.findViewById(R.id.mvvmbase_alerter_title));
        assertEquals(List.of("show"), events);

        // At 3000 ms the banner is still present. Another 2000 ms makes 5000, past the 4000 ms
        // duration, and it is gone with the hide listener called.
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertNotNull(decor.findViewById(R.id.mvvmbase_alerter_title));
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertNull(decor.findViewById(R.id.mvvmbase_alerter_title));
        assertEquals(List.of("show", "hide"), events);
    }
}
