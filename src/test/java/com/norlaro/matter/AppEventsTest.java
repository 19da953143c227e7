/*
 * Robolectric tests of how the application reacts to app-wide events, run against the local
 * BackendServer whose version and received reports the tests set and read. setUp starts that
 * server and writes this test's Application into ARouter's static context by reflection, since
 * Robolectric gives each test a new Application while static fields live on. Outcomes are observed
 * through RxBus messages, ShadowDialog, started intents and the server's list of report types. The
 * update test puts the server's version back in finally.
 */
package com.norlaro.matter;

import static com.norlaro.matter.AppScreensTest.await;
import static com.norlaro.matter.AppScreensTest.click;
import static com.norlaro.matter.AppScreensTest.idle;
import static com.norlaro.matter.AppScreensTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import cn.garnetro.library.mvvmbase.R;
import cn.garnetro.library.mvvmbase.bus.rx.RxBus;
import cn.garnetro.library.mvvmbase.net.RetrofitClient;
import cn.garnetro.library.mvvmbase.net.RetrofitUtils;
import cn.garnetro.library.mvvmbase.net.api.AppNetService;
import cn.garnetro.library.mvvmbase.utils.system.VersionCompareUtils;
import cn.garnetro.library.mvvmbase.widget.dialog.LikeIosDialog;
import cn.garnetro.login.view.activity.UserLoginActivity;
import cn.garnetro.userinfo.config.UserInfoStatusConfig;
import com.norlaro.module.mattermanage.view.activity.MatterMainActivity;
import com.norlaro.standin.backend.BackendServer;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import rx.Subscription;

/** What the app's Application does on events: the update dialog, forced logout, background and foreground reports. */
@RunWith(RobolectricTestRunner.class)
public class AppEventsTest {

    @Before
    public void setUp() throws Exception {
        // The application's startup calls and the login helper need the server, so it is started
        // before anything else.
        BackendServer.ensureRunning();
        // host: ARouter keeps the Application it was first given in this sandbox; give it this test's one
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        // setAccessible lets reflection write the field regardless of its access modifier;
        // set(null, ...) works only because the field is static.
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    @Test
    public void mainScreenOffersANewerVersionOnly() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<String> pages = new ArrayList<>();
        // Collects every String posted under message 5; the first one marks that the main screen's
        // check has answered.
        Subscription s = RxBus.getInstance().observeMessage(5, String.class).subscribe(pages::add);
        try {
            // The server offers exactly the app's own version, so no update dialog may appear.
            BackendServer.setUpdateVersion(VersionCompareUtils.getVersionName(app));
            Robolectric.buildActivity(MatterMainActivity.class).setup();
            await(() -> pages.size() == 1);
            // Runs anything the reply posted to the main looper before checking that no dialog
            // exists.
            idle();
            assertNull(ShadowDialog.getLatestDialog());

            // 9.9.9 is offered to a second main activity, which must now show the update dialog.
            BackendServer.setUpdateVersion("9.9.9");
            Activity main = Robolectric.buildActivity(MatterMainActivity.class).setup().get();
            // The latest dialog is returned only when it is a LikeIosDialog; any other dialog
            // yields null and the wait goes on.
            Dialog dialog = await(() -> ShadowDialog.getLatestDialog() instanceof LikeIosDialog ? ShadowDialog.getLatestDialog() : null);
            assertEquals("发现新版本", ((TextView) dialog.findViewById(R.id.mvvmbase_dialog_title)).getText().toString());
            assertEquals("修复已知问题，提升稳定性", ((TextView) dialog.findViewById(R.id.mvvmbase_dialog_message)).getText().toString());
            // Confirming starts an ACTION_VIEW intent from the main activity with the download URL
            // the server sent.
            click(dialog, "确定");
            Intent browser = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals("http://update.example/gongju/mattermanage.apk", browser.getDataString());
        } finally {
            s.unsubscribe();
            // Restored in finally so a failing assertion doesn't leave 9.9.9 on the server for
            // later tests.
            BackendServer.setUpdateVersion("1.0.0");
        }
    }

    @Test
    public void invalidTokenFromTheNetworkLayerLogsOutToTheLoginPage() throws Exception {
        // The login helper obtains a real token from the server, which the next calls use.
        login("13900000201");
        String token = UserInfoStatusConfig.getToken();
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        AppNetService net = RetrofitClient.getInstance(page).create(AppNetService.class);
        // signed out elsewhere: the server forgets the token
        net.postEncryptedData(RetrofitUtils.encryptParams("type", "QuitLogin", "token", token)).toBlocking().single();
        // The server no longer accepts this token; reply and error are both ignored because the
        // test checks the application's reaction, not this call.
        net.postNoTokenEntity(RetrofitUtils.encryptParams("type", "getMatterTipsList", "token", token))
                .map(RetrofitUtils.decryptResult()).subscribe(r -> { }, e -> { });

        // The network layer's dialog comes from another thread, so the test waits for any dialog
        // to appear.
        Dialog dialog = await(() -> ShadowDialog.getLatestDialog());
        assertEquals("提示", ((TextView) dialog.findViewById(R.id.mvvmbase_dialog_title)).getText().toString());
        assertEquals("登录已失效，请重新登录", ((TextView) dialog.findViewById(R.id.mvvmbase_dialog_message)).getText().toString());
        click(dialog, "确定");
        // The login page is started from the application context, so the intent is read from the
        // application's shadow.
        Intent login = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        // The phone extra carries the number this test signed in with.
        assertEquals("13900000201", login.getStringExtra("phone"));
        // Clearing the stored login happens after the click asynchronously, hence the wait before
        // checking the token.
        await(() -> !UserInfoStatusConfig.isLoggedIn());
        assertFalse(UserInfoStatusConfig.hasToken());
    }

    @Test
    public void leavingAndComingBackAreReported() throws Exception {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // The server's report list accumulates across tests, so both counts are taken as baselines
        // and later checks compare against them.
        int exits = Collections.frequency(BackendServer.reportTypes(), "exit_log");
        int starts = Collections.frequency(BackendServer.reportTypes(), "getcidstart");
        // Pausing and stopping the only activity sends the app to the background, which must
        // produce one more exit_log report.
        controller.pause().stop();
        await(() -> Collections.frequency(BackendServer.reportTypes(), "exit_log") > exits);
        // Restarting the same activity brings the app to the foreground, which must produce one
        // more getcidstart report.
        controller.restart().start().resume();
        await(() -> Collections.frequency(BackendServer.reportTypes(), "getcidstart") > starts);
    }
}
