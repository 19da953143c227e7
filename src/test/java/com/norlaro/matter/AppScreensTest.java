/*
 * Robolectric tests of the app's own screens: settings, feedback, the web page and the WeChat
 * entry activities. Each screen is opened by an ARouter path from a plain activity and checked
 * through its data binding, toasts, dialogs, bus messages and started intents. The public static
 * helpers at the end are shared with AppEventsTest and ThirdLibJobsTest. login runs the code-login
 * flow against the server, and open navigates a postcard and builds the page it starts. await
 * keeps running the main looper while polling, because network replies and routing finish on other
 * threads.
 */
package com.norlaro.matter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import cn.garnetro.library.mvvmbase.bus.rx.RxBus;
import cn.garnetro.library.mvvmbase.component.router.RouterManager;
import cn.garnetro.login.model.UserLoginModel;
import cn.garnetro.userinfo.config.UserInfoStatusConfig;
import cn.garnetro.userinfo.pojo.UserLoginEntity;
import com.alibaba.android.arouter.facade.Postcard;
import com.norlaro.matter.databinding.ActivitySetupBinding;
import com.norlaro.matter.databinding.ActivityUserSuggestBinding;
import com.norlaro.matter.databinding.ActivityWebLinkBinding;
import com.norlaro.matter.setup.SetupActivity;
import com.norlaro.matter.suggest.UserSuggestActivity;
import com.norlaro.matter.web.WebLinkActivity;
import com.norlaro.mattermanage.wxapi.WXEntryActivity;
import com.norlaro.mattermanage.wxapi.WXPayEntryActivity;
import com.norlaro.standin.backend.BackendServer;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zhihu.matisse.ui.MatisseActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import rx.Subscription;

/** The app's own screens, opened by their routes, over the app's Application and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppScreensTest {

    @Before
    public void setUp() {
        // Every test and helper here talks to the server, so it is started before each test.
        BackendServer.ensureRunning();
    }

    @Test
    public void settingsRowsShowTheUserAndDoTheirJobs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Signs in so the settings page has a nickname and a logged-in state to log out of.
        login("13900000101");
        // A 4096-byte file in the cache directory makes the cache size non-zero, so clearing it
        // can be observed.
        File junk = new File(app.getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[4096]);
        }
        SetupActivity setup = open(RouterManager.getInstance().buildAnimatedPostcard("/main/setup")
                .withString("view.Title", "设置"), SetupActivity.class);
        ActivitySetupBinding b = binding(setup);
        assertEquals(UserInfoStatusConfig.getName(), b.nicknameText.getText().toString());
        // The size text must differ from the formatted size of 0 bytes, showing that the junk file
        // was counted.
        assertNotEquals(Formatter.formatFileSize(app, 0), b.clearCacheText.getText().toString());

        // Clearing runs off the main thread; the toast marks the end, after which the file is gone
        // and the text shows the formatted zero size.
        b.cacheRow.performClick();
        await(() -> "缓存已清除".equals(toast()));
        assertFalse(junk.exists());
        assertEquals(Formatter.formatFileSize(app, 0), b.clearCacheText.getText().toString());

        b.nicknameText.performClick();
        // The nickname click shows an input dialog whose text field and confirm button are
        // mvvmbase library views.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(cn.garnetro.library.mvvmbase.R.id.et_file_name)).setText("小明");
        input.findViewById(cn.garnetro.library.mvvmbase.R.id.confirm_button).performClick();
        // Runs the posted updates before both the binding and the stored name are checked.
        idle();
        assertEquals("小明", b.nicknameText.getText().toString());
        assertEquals("小明", UserInfoStatusConfig.getName());

        // The calendar permissions are granted before the row is clicked; the test then expects
        // the sync text to read 已开启 and a 1 on bus message 0.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        List<Integer> bus = new ArrayList<>();
        Subscription s = RxBus.getInstance().observeMessage(0, Integer.class).subscribe(bus::add);
        ((View) b.versionText.getParent()).performClick();
        // Unsubscribed before idle(), so only messages posted during performClick itself are
        // collected.
        s.unsubscribe();
        idle();
        assertEquals("已开启", b.syncText.getText().toString());
        assertTrue(bus.contains(1));

        b.feedbackRow.performClick();
        // The feedback page is started by a route, possibly from another thread, hence await; the
        // title extra must be 意见反馈.
        Intent feedback = await(() -> shadowOf(setup).getNextStartedActivity());
        assertEquals(UserSuggestActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals("意见反馈", feedback.getStringExtra("view.Title"));
        b.aboutRow.performClick();
        Intent about = await(() -> shadowOf(setup).getNextStartedActivity());
        assertEquals(WebLinkActivity.class.getName(), about.getComponent().getClassName());

        // Logging out asks for confirmation, then clears the login asynchronously and finishes the
        // settings page.
        b.logoutRow.performClick();
        click(ShadowDialog.getLatestDialog(), "确定");
        await(() -> !UserInfoStatusConfig.isLoggedIn());
        assertTrue(setup.isFinishing());
    }

    @Test
    public void feedbackSendsTextAndAPhotoAndClosesOnSuccess() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        login("13900000102");
        UserSuggestActivity page = open(RouterManager.getInstance().buildAnimatedPostcard("/main/user_suggest")
                .withString("view.Title", "意见反馈"), UserSuggestActivity.class);
        ActivityUserSuggestBinding b = binding(page);
        assertEquals("意见反馈", b.titleBar.dateText.getText().toString());
        // The contact field is prefilled with the signed-in phone number.
        assertEquals("13900000102", b.contactEdit.getText().toString());

        // Camera and storage permissions are granted so the add-image click goes straight to the
        // picker.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        b.addImageButton.performClick();
        // The picker is started for a result; the test answers it instead of running
        // MatisseActivity.
        IntentForResult pick = await(() -> shadowOf(page).getNextStartedActivityForResult());
        assertEquals(MatisseActivity.class.getName(), pick.intent.getComponent().getClassName());
        // A 64×48 PNG written to the files directory serves as the picked photo.
        File photo = new File(app.getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>(List.of(photo.getAbsolutePath()));
        // receiveResult delivers the path list under Matisse's selection key, as the picker would
        // on success.
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
        // Waits for both the thumbnail and the view model's non-empty image data, since the latter
        // is built asynchronously.
        await(() -> b.imageList.getChildCount() == 1 && b.getViewModel().getImageDataBuilder().length() > 0);

        // Tapping the thumbnail opens the image watcher; the first back press closes it and leaves
        // the page open.
        b.imageList.getChildAt(0).performClick();
        assertTrue(b.getViewModel().getImageWatcher().isShown());
        page.onBackPressed();
        assertFalse(b.getViewModel().getImageWatcher().isShown());
        assertFalse(page.isFinishing());

        b.contentEdit.setText("提醒时间希望能精确到分钟");
        // A valid submission finishes the page and shows 提交成功.
        b.submitButton.performClick();
        await(() -> page.isFinishing());
        assertEquals("提交成功", toast());
    }

    @Test
    public void feedbackChecksPhoneEmailAndLength() {
        UserSuggestActivity page = open(RouterManager.getInstance().buildAnimatedPostcard("/main/user_suggest"),
                UserSuggestActivity.class);
        ActivityUserSuggestBinding b = binding(page);
        // Each row holds contact, email, content and the expected toast; for example "1390000" has
        // only 7 digits and must give 手机号不正确.
        String[][] cases = {
                {"1390000", "", "足够长的意见", "手机号不正确"},
                {"13900000103", "not-an-email", "足够长的意见", "邮箱不正确"},
                {"13900000103", "", "太短", "意见不得少于4个字符"},
        };
        for (String[] c : cases) {
            b.contactEdit.setText(c[0]);
            b.emailEdit.setText(c[1]);
            b.contentEdit.setText(c[2]);
            // Moves the main looper's clock one second ahead before each submit, so consecutive
            // submits in the loop are a second apart.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            b.submitButton.performClick();
            idle();
            assertEquals(c[3], toast());
            // Invalid input never finishes the page, so the same page serves every row.
            assertFalse(page.isFinishing());
        }
    }

    @Test
    public void webPageShowsTitleAndUrlAndGoesBackInThePageFirst() {
        // The route passes the title and URL as extras, which the page shows in its title bar and
        // loads into its WebView.
        WebLinkActivity web = open(RouterManager.getInstance().buildAnimatedPostcard("/web/webview")
                .withString("view.Title", "用户服务协议")
                .withString("gongju.URL", "https://user-service.example/about.aspx?id=241"), WebLinkActivity.class);
        ActivityWebLinkBinding b = binding(web);
        assertEquals("用户服务协议", b.titleBar.dateText.getText().toString());
        assertEquals("https://user-service.example/about.aspx?id=241", shadowOf(b.webView).getLastLoadedUrl());
        // Two history entries put the WebView at index 1: the first back goes to index 0 and keeps
        // the page, and the second finds no history and finishes it.
        shadowOf(b.webView).pushEntryToHistory("https://user-service.example/about.aspx?id=241");
        shadowOf(b.webView).pushEntryToHistory("https://user-service.example/about.aspx?id=75");
        b.titleBar.backIcon.performClick();
        assertFalse(web.isFinishing());
        b.titleBar.backIcon.performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void weChatEntriesHandTheirIntentToTheSdkAndFinish() {
        // Built with no WeChat data, the plain entry activity still finishes during setup.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());

        Application app = RuntimeEnvironment.getApplication();
        // A PayResp with errCode 0 is packed into a bundle as WeChat's reply.
        Bundle resp = new Bundle();
        PayResp pay = new PayResp();
        pay.errCode = 0;
        pay.toBundle(resp);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = resp;
        args.content = "weixin://sendresp?appid=YOUR_WEIXIN_APP_ID";
        args.token = ConstantsAPI.Token.WX_TOKEN_VALUE_MSG;
        // The WeChat SDK builds and starts the intent aimed at WXPayEntryActivity; the shadow
        // records it rather than delivering it.
        assertTrue(MMessageActV2.send(app, args));
        Intent fromWeChat = shadowOf(app).getNextStartedActivity()
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        List<Object> bus = new ArrayList<>();
        // Collects every message on bus 0 while the pay page is created; it is unsubscribed right
        // after setup.
        Subscription s = RxBus.getInstance().observeMessage(0, Object.class).subscribe(bus::add);
        WXPayEntryActivity payPage = Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat).setup().get();
        s.unsubscribe();
        assertTrue(payPage.isFinishing());
        // Only the first and third messages are checked: 420, then 20001.
        assertEquals(420, bus.get(0));
        assertEquals(20001, bus.get(2));
    }

    // ------------------------------------------------------------------ helpers, shared with the other tests

    /** a code login through the login module's model, stored as the app stores it */
    public static void login(String phone) throws Exception {
        // Started here too because the helper is called from test classes with no such setUp, such
        // as ThirdLibJobsTest.
        BackendServer.ensureRunning();
        UserLoginModel model = new UserLoginModel(RuntimeEnvironment.getApplication());
        // The reply and any error are ignored; the code is read from the server's record of sent
        // codes instead.
        model.sendVerificationCode(0, phone).subscribe(r -> { }, e -> { });
        String code = await(() -> BackendServer.latestCode(phone));
        List<UserLoginEntity.LoginBean> rows = new ArrayList<>();
        model.registerUser(phone, code).subscribe(rows::add, e -> { });
        // rows stays empty until the register reply arrives, so await gets null and keeps polling;
        // the first bean is then stored as the app stores a login.
        UserInfoStatusConfig.saveLogin(await(() -> rows.isEmpty() ? null : rows.get(0)));
    }

    /** navigates the postcard from a plain activity and opens the page it starts */
    static <T extends Activity> T open(Postcard postcard, Class<T> page) {
        // A plain activity is the navigation origin, so the started intent can be read from its
        // shadow.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        postcard.navigation(from);
        // ARouter may start the page from another thread, hence await; the intent must name the
        // expected page class.
        Intent intent = await(() -> shadowOf(from).getNextStartedActivity());
        assertEquals(page.getName(), intent.getComponent().getClassName());
        // The page is built from the intent navigation produced, so its extras reach the page.
        T opened = Robolectric.buildActivity(page, intent).setup().get();
        idle();
        return opened;
    }

    public static <B extends ViewDataBinding> B binding(Activity activity) {
        // The content view's first child is the layout root; getBinding returns the data binding
        // attached to that root.
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** clicks the last view of the dialog showing this text (the button, after a message that may hold it too) */
    static void click(Dialog dialog, String text) {
        // The last match is taken because the message text may contain the same words as the
        // button, and it comes earlier in the view order.
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(found.size() - 1).performClick();
        idle();
    }

    public static String toast() {
        // Toasts with the mvvmbase custom view are read from tv_toast; any other toast falls back
        // to its plain text, and with no toast the result is null.
        TextView text = ShadowToast.getLatestToast() == null ? null
                : ShadowToast.getLatestToast().getView().findViewById(cn.garnetro.library.mvvmbase.R.id.tv_toast);
        return text == null ? ShadowToast.getTextOfLatestToast() : text.getText().toString();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** runs the main looper until the value is there (network replies and ARouter come from other threads) */
    public static <T> T await(Callable<T> value) {
        try {
            // 3000 rounds of idle plus a 10 ms sleep give at least 30 seconds before timing out.
            for (int i = 0; i < 3000; i++) {
                idle();
                T t = value.call();
                // A value counts as ready when it is non-null and not Boolean.FALSE, so a Callable
                // may return a value or a condition; for example () -> pages.size() == 1 finishes
                // once it returns TRUE.
                if (t != null && !Boolean.FALSE.equals(t)) {
                    return t;
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            // Exceptions from the Callable or the sleep become AssertionErrors, so they fail the
            // test without checked exceptions.
            throw new AssertionError(e);
        }
        throw new AssertionError("timed out");
    }
}
