/*
 * Covers the push pipeline. It checks the services started at app start and the client id being
 * saved and reported to the server. It also follows a transmitted payload arriving in the
 * background, where a notification opens PreloadingActivity, and in the foreground, where a
 * TopAlerter banner appears, and checks the payload table kept per signed-in user. setUp
 * subscribes to bus code 1010101, where handled payloads are posted, and records their titles in
 * handled. tearDown unsubscribes and empties AppManager's activity stack, so no test starts with
 * another test's current activity. payload, signIn and awaitLog come from ThirdLibTesting.
 */
package cn.garnetro.thirdlib;

import static cn.garnetro.thirdlib.ThirdLibTesting.awaitLog;
import static cn.garnetro.thirdlib.ThirdLibTesting.payload;
import static cn.garnetro.thirdlib.ThirdLibTesting.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import cn.garnetro.library.mvvmbase.bus.rx.RxBus;
import cn.garnetro.library.mvvmbase.bus.rx.RxBusBaseMessage;
import cn.garnetro.library.mvvmbase.config.AppManager;
import cn.garnetro.library.mvvmbase.database.LitePalManager;
import cn.garnetro.library.mvvmbase.utils.SpUtils;
import cn.garnetro.thirdlib.config.ThirdLibConfig;
import cn.garnetro.thirdlib.dao.GPushPayloadBean;
import cn.garnetro.thirdlib.service.AppUseTimeCountService;
import cn.garnetro.thirdlib.service.GPushService;
import cn.garnetro.thirdlib.view.PreloadingActivity;
import com.igexin.sdk.PushManager;
import com.norlaro.standin.backend.BackendServer;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import rx.Subscription;

/** Push jobs: SDK start-up, client id, a transmitted payload in the background and in the foreground, the payload store. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    private Application app;
    private final List<String> handled = new ArrayList<>();
    private Subscription onBus;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // payloads with codes other than "9" go out on the bus for the screens
        onBus = RxBus.getInstance().observeMessage(1010101, RxBusBaseMessage.class)
                .subscribe(m -> handled.add(((GPushPayloadBean) m.getPayload()).getTitle()));
    }

    @After
    public void tearDown() {
        onBus.unsubscribe();
        // Removes each activity AppManager still holds, one current activity at a time, until it
        // reports none.
        for (Activity a = AppManager.currentActivity(); a != null; a = AppManager.currentActivity()) {
            AppManager.removeActivity(a);
        }
    }

    @Test
    public void sdksStartFromTheModuleHookWithGetuiFirst() {
        // The queue is read in start order: the push service first, then the use-time service.
        assertEquals(GPushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(AppUseTimeCountService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // the intent service is registered: a transmission reaches it
        assertTrue(PushManager.getInstance().sendTransmission(payload("", "", "1", "hello")));
    }

    @Test
    public void newClientIdIsKeptAndReportedToTheServer() throws Exception {
        BackendServer.ensureRunning();
        ThirdLibConfig.clientIdReceived = false; // a new process
        // Idling lets the pending client-id work run with the flag cleared, so the id is saved and
        // reported.
        ShadowLooper.idleMainLooper();
        String cid = PushManager.getInstance().getClientid(app);
        assertEquals(cid, SpUtils.getString("g_push_cid"));
        assertEquals(cid, ThirdLibConfig.getClientId());
        // Waits for the log output that follows getcidstart : and checks that it contains 已记录.
        assertTrue(awaitLog("getcidstart :").contains("已记录"));
    }

    @Test
    public void backgroundPayloadNotifiesAndItsTapOpensPreloadingOverTheMainScreen() {
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        // Pausing and stopping the only screen puts the app in the background, so the payload
        // becomes a notification rather than a banner.
        screen.pause().stop();
        // payload takes the RandID, the user, the code and the title, in that order, as the store
        // test's notes show.
        PushManager.getInstance().sendTransmission(payload("bg-1", "", "5", "会议提醒"));

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("会议提醒", notification.extras.getString(Notification.EXTRA_TITLE));
        // The notified payload is stored unclicked until its tap is handled.
        assertEquals(1, ThirdLibConfig.findUnclickedPayloads().size());
        Intent[] tap = shadowOf(notification.contentIntent).getSavedIntents();
        // The tap carries two intents: the main matter screen, and then PreloadingActivity on top
        // of it.
        assertEquals("com.norlaro.module.mattermanage.view.activity.MatterMainActivity", tap[0].getComponent().getClassName());

        // PreloadingActivity finishes itself on creation after posting the payload on the bus and
        // marking it clicked, as the next two asserts show.
        assertTrue(Robolectric.buildActivity(PreloadingActivity.class, tap[1]).setup().get().isFinishing());
        assertEquals(List.of("会议提醒"), handled);
        assertTrue(ThirdLibConfig.findUnclickedPayloads().isEmpty());
    }

    @Test
    public void foregroundPayloadShowsABannerWhoseTapHandlesIt() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        PushManager.getInstance().sendTransmission(payload("fg-1", "", "5", "取快递"));
        // Runs the posted work that shows the banner.
        ShadowLooper.idleMainLooper();

        TextView title = screen.getWindow().getDecorView().findViewById(cn.garnetro.library.mvvmbase.R.id.mvvmbase_alerter_title);
        assertEquals("取快递", title.getText().toString());
        ((View) title.getParent()).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(List.of("取快递"), handled);
        assertTrue(ThirdLibConfig.findUnclickedPayloads().isEmpty());
    }

    @Test
    public void storeKeepsTheCurrentUsersRowsAndTheNoUserRows() {
        PushManager push = PushManager.getInstance();
        push.sendTransmission(payload("n-1", "", "1", "公告"));              // nobody signed in: a no-user row
        signIn("UserA");
        push.sendTransmission(payload("a-1", "usera", "1", "A 的提醒"));      // the same user in other letters
        push.sendTransmission(payload("a-2", "", "1", "A 的第二条"));         // no user given: the current one
        push.sendTransmission(payload("b-1", "UserB", "1", "B 的提醒"));      // another user: dropped
        push.sendTransmission(payload("", "", "1", "不存"));                 // no RandID: not stored
        push.sendTransmission(payload("a-1", "UserA", "1", "A 的重复"));      // the same RandID again: dropped
        // findAllPayloads returns the current user's rows together with the no-user rows. The
        // case-different user name counts as the same user.
        assertEquals(Set.of("公告", "A 的提醒", "A 的第二条"), titles(ThirdLibConfig.findAllPayloads()));

        int clicked = pidOf("A 的提醒");
        // markPayloadClicked sets isclick to "1", the same column the direct update below writes.
        ThirdLibConfig.markPayloadClicked(clicked);
        assertEquals("1", ThirdLibConfig.findPayload(clicked).getIsclick());
        assertEquals(Set.of("公告", "A 的第二条"), titles(ThirdLibConfig.findUnclickedPayloads()));
        ContentValues read = new ContentValues();
        read.put("isclick", "1");
        // Writing the column through LitePalManager has the same effect on findUnclickedPayloads
        // as markPayloadClicked.
        LitePalManager.getInstance().updateAll(GPushPayloadBean.class, read, "pid = ?", "" + pidOf("A 的第二条"));
        assertEquals(Set.of("公告"), titles(ThirdLibConfig.findUnclickedPayloads()));

        // Signing in as another user hides UserA's rows and leaves only the no-user row.
        signIn("UserC");
        assertEquals(Set.of("公告"), titles(ThirdLibConfig.findAllPayloads()));
        ThirdLibConfig.deletePayload(pidOf("公告"));
        assertTrue(ThirdLibConfig.findAllPayloads().isEmpty());
    }

    private static Set<String> titles(List<GPushPayloadBean> rows) {
        return rows.stream().map(GPushPayloadBean::getTitle).collect(Collectors.toSet());
    }

    /**
     * Finds a row's pid by title among the current rows. get() throws if no row matches.
     */
    private static int pidOf(String title) {
        return ThirdLibConfig.findAllPayloads().stream().filter(b -> b.getTitle().equals(title)).findFirst().get().getPid();
    }
}
