/*
 * Robolectric tests of the thirdlib module's background jobs: the use-time counting service
 * started with the application, location fixes posted on RxBus, analytics events and the share
 * builder's platform board. The use-time test replaces RxJava's computation scheduler with a
 * TestScheduler, so minutes pass only when the test advances them. It also runs IO work at once,
 * so each database write can be read right after an advance. Results are read back from LitePal,
 * the shadow log and shadow toasts rather than from the classes under test.
 */
package cn.garnetro.thirdlib;

import static cn.garnetro.thirdlib.ThirdLibTesting.awaitLog;
import static com.norlaro.matter.AppScreensTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;
import cn.garnetro.library.mvvmbase.bus.rx.RxBus;
import cn.garnetro.thirdlib.config.ThirdLibConfig;
import cn.garnetro.thirdlib.dao.AppUseTime;
import cn.garnetro.thirdlib.service.AppUseTimeCountService;
import cn.garnetro.thirdlib.utils.UmShareUtils;
import com.baidu.location.BDLocation;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import rx.Subscription;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;

/** Use-time count and day task, location, analytics events and the share helper. */
@RunWith(RobolectricTestRunner.class)
public class ThirdLibJobsTest {

    @Test
    public void useTimeCountStartsWithTheAppAndReportsTheDayTaskAfterThirtyMinutes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // getNextStartedService takes intents off a queue in start order, so the second call
        // yields the use-time service; if the start order changes, the assertion below fails.
        Intent started = shadowOf(app).getNextStartedService();
        started = shadowOf(app).getNextStartedService(); // the first one is Getui's push service
        assertEquals(AppUseTimeCountService.class.getName(), started.getComponent().getClassName());
        login("13800001001");
        TestScheduler clock = new TestScheduler();
        // Every Schedulers.computation() call now returns clock, so the service's timers fire only
        // inside advanceTimeBy.
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        try {
            // create() runs the service's onCreate with the intent the application started, so its
            // timer is scheduled at clock time zero.
            Robolectric.buildService(AppUseTimeCountService.class, started).create();
            clock.advanceTimeBy(5, TimeUnit.MINUTES);
            Activity front = Robolectric.buildActivity(Activity.class).get();
            RxBus.getInstance().postMessage(1001003, front); // foreground while the first timer runs: one timer counts
            clock.advanceTimeBy(24, TimeUnit.MINUTES);
            // Worked numbers: 5 + 24 minutes of clock time give exactly 29 stored minutes.
            assertEquals(29, DataSupport.findFirst(AppUseTime.class).getAppTotalTime());
            clock.advanceTimeBy(1, TimeUnit.MINUTES);
            // The 30th minute brings the stored total to 30, the mark named in the test's title.
            assertEquals(30, DataSupport.findFirst(AppUseTime.class).getAppTotalTime());
            RxBus.getInstance().postMessage(1001003, front); // a later foreground that day reports no more
            clock.advanceTimeBy(5, TimeUnit.MINUTES);
            // After the 30-minute mark and a further foreground message, five more clock minutes
            // move the stored total only from 30 to 31.
            assertEquals(31, DataSupport.findFirst(AppUseTime.class).getAppTotalTime());
        } finally {
            // Reset in finally, so a failed assertion still leaves real schedulers for later tests
            // in the same JVM.
            RxJavaHooks.reset();
        }
        // awaitLog polls the "mvvmbase" tag up to 200 times, 50 ms apart, because the report's
        // reply arrives on another thread.
        assertTrue(awaitLog("fanhuizhi: ").contains("任务 1001 已完成"));
        // Exactly one reply line shows the day task was reported once, despite the second
        // foreground message.
        assertEquals(1, ShadowLog.getLogsForTag("mvvmbase").stream().filter(l -> l.msg.startsWith("fanhuizhi: ")).count());
    }

    @Test
    public void eachLocationFixGoesOutOnTheBus() throws Exception {
        List<BDLocation> fixes = new ArrayList<>();
        // Subscribed before initLocation so no fix is missed; unsubscribed before the asserts so
        // fixes from later code don't reach the list.
        Subscription s = RxBus.getInstance().observeMessage(306, BDLocation.class).subscribe(fixes::add);
        ThirdLibConfig.initLocation();
        // Runs what initLocation posted to the main looper, so the first fix arrives before the
        // second call.
        ShadowLooper.idleMainLooper();
        ThirdLibConfig.initLocation(); // a later call asks for a fresh fix
        ShadowLooper.idleMainLooper();
        s.unsubscribe();

        Properties setting = new Properties();
        // Expected values come from the standins.properties asset, read as UTF-8 so a non-ASCII
        // address compares correctly.
        setting.load(new InputStreamReader(RuntimeEnvironment.getApplication().getAssets().open("standins.properties"), StandardCharsets.UTF_8));
        // Two calls give two fixes: exactly one bus message per initLocation call.
        assertEquals(2, fixes.size());
        assertEquals(Double.parseDouble(setting.getProperty("location.latitude")), fixes.get(0).getLatitude(), 1e-9);
        assertEquals(setting.getProperty("location.address"), fixes.get(1).getAddrStr());
    }

    @Test
    public void reportsRecordTheirEventsWithMobclickAgent() {
        ThirdLibConfig.reportArticleClick("a-7");
        ThirdLibConfig.reportVideoPlayFinish("v-2");
        // Analytics calls are checked through their log lines under the "MobclickAgent" tag, in
        // the form "onEvent <id> {<id>=<value>}".
        List<String> logged = ShadowLog.getLogsForTag("MobclickAgent").stream().map(l -> l.msg).collect(Collectors.toList());
        assertTrue(logged.contains("onEvent ArticleClick {ArticleClick=a-7}"));
        assertTrue(logged.contains("onEvent VideoPlayFinish {VideoPlayFinish=v-2}"));
    }

    @Test
    public void shareHelperHandsTheImageToThePlatformChosenOnTheBoard() {
        // setup() brings the activity to resumed, so it can show the share board dialog.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        Bitmap card = Bitmap.createBitmap(300, 420, Bitmap.Config.ARGB_8888);
        card.eraseColor(Color.rgb(0x2E, 0x86, 0xDE));
        // share() shows the board as an AlertDialog listing the platforms from getPlatforms().
        new UmShareUtils.Builder(screen).setImage(card).setPlatforms(UmShareUtils.getPlatforms()).build().share();

        // Item 0 is the first platform in that list; idling then delivers the share callback.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowLooper.idleMainLooper();
        // The toast has a custom view from the mvvmbase library, so its text is read from
        // tv_toast.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(cn.garnetro.library.mvvmbase.R.id.tv_toast);
        assertEquals("分享成功", toast.getText().toString());
    }
}
