/*
 * Runs the login screens end to end against the local BackendServer: the phone page, the SMS code
 * page with its number pad, third-party sign-in that asks for a phone once, one-click login, and
 * saving, restoring and clearing the session in UserInfoStatusConfig. openLogin reaches the first
 * page through the router. Each later page is built from the intent its caller recorded, since
 * Robolectric records starts without launching them, and results are handed back with
 * receiveResult. Server replies and UI changes are waited for with AppScreensTest.await and idle.
 */
package cn.garnetro.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.norlaro.matter.AppScreensTest.await;
import static com.norlaro.matter.AppScreensTest.binding;
import static com.norlaro.matter.AppScreensTest.idle;
import static com.norlaro.matter.AppScreensTest.toast;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import cn.garnetro.library.mvvmbase.bus.rx.RxBus;
import cn.garnetro.library.mvvmbase.component.router.RouterManager;
import cn.garnetro.library.mvvmbase.net.RetrofitClient;
import cn.garnetro.library.mvvmbase.net.RetrofitUtils;
import cn.garnetro.library.mvvmbase.net.api.AppNetService;
import cn.garnetro.library.mvvmbase.utils.GsonUtil;
import cn.garnetro.login.databinding.UserloginActivityUserLoginBinding;
import cn.garnetro.login.databinding.UserloginActivityUserSuppleBinding;
import cn.garnetro.login.databinding.UserloginActivityUserYzmLoginBinding;
import cn.garnetro.login.model.UserLoginModel;
import cn.garnetro.login.view.activity.UserLoginActivity;
import cn.garnetro.login.view.activity.UserSupplementActivity;
import cn.garnetro.login.view.activity.UserYzmLoginActivity;
import cn.garnetro.userinfo.config.UserInfoStatusConfig;
import cn.garnetro.userinfo.pojo.UserLoginEntity;
import com.norlaro.matter.AppScreensTest;
import com.norlaro.matter.web.WebLinkActivity;
import com.norlaro.standin.backend.BackendServer;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import rx.Subscription;
import com.norlaro.standin.StandInSettings;

/** The login jobs against the backend stand-in and the Umeng and ShanYan stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class LoginTest {

    @Before
    public void setUp() {
        BackendServer.ensureRunning();
    }

    @Test
    public void loginPageTakesThePhoneAndOpensTheCodePage() {
        UserLoginActivity login = openLogin("13700000001");
        UserloginActivityUserLoginBinding b = binding(login);
        assertEquals("13700000001", b.phoneEditText.getText().toString());
        b.clearIcon.performClick();
        idle();
        assertEquals("", b.phoneEditText.getText().toString());
        b.phoneEditText.setText("13700000001");
        b.loginText.performClick();
        IntentForResult code = await(() -> shadowOf(login).getNextStartedActivityForResult());
        assertEquals(UserYzmLoginActivity.class.getName(), code.intent.getComponent().getClassName());
        assertEquals("13700000001", code.intent.getStringExtra("login_phone"));
        assertEquals(110, code.requestCode);
        // The passwordIcon view acts as the page's close control: a click finishes the login page.
        b.passwordIcon.performClick();
        assertTrue(login.isFinishing());
    }

    @Test
    public void invalidPhoneStaysOnTheLoginPage() {
        UserLoginActivity login = openLogin(null);
        UserloginActivityUserLoginBinding b = binding(login);
        // Ten digits, one short of a full number, so the page shows a toast and starts nothing.
        b.phoneEditText.setText("1370000000");
        b.loginText.performClick();
        idle();
        assertEquals("请输入正确的手机号.", toast());
        assertNull(shadowOf(login).getNextStartedActivityForResult());
        assertFalse(login.isFinishing());
    }

    @Test
    public void codeLoginSavesTheUserAndClosesBothPages() throws Exception {
        String phone = "13700000002";
        UserLoginActivity login = openLogin(phone);
        AppScreensTest.<UserloginActivityUserLoginBinding>binding(login).loginText.performClick();
        IntentForResult open = await(() -> shadowOf(login).getNextStartedActivityForResult());
        UserYzmLoginActivity page = Robolectric.buildActivity(UserYzmLoginActivity.class, open.intent).setup().get();
        UserloginActivityUserYzmLoginBinding b = binding(page);
        idle();
        // Two spaces separate the label from the number in the tip text.
        assertEquals("验证码发送至  " + phone, b.tipText.getText().toString());
        assertTrue(b.titleText.getText().toString().endsWith("秒后重试"));
        assertFalse(b.titleText.isEnabled()); // locked at once, before the first tick
        // the page sends the SMS code when it opens
        String code = await(() -> BackendServer.latestCode(phone));

        // Builds a wrong code by raising the first digit by one and wrapping 9 to 0. For example,
        // 4821 becomes 5821, so the first attempt fails and the second uses the real code.
        type(b, (char) ('0' + (code.charAt(0) - '0' + 1) % 10) + code.substring(1));
        // The toast appears only after the server answers, so it is polled.
        await(() -> "验证码错误".equals(toast()));
        assertFalse(UserInfoStatusConfig.isLoggedIn());
        type(b, code);
        await(() -> "登录成功".equals(toast()));
        assertTrue(UserInfoStatusConfig.isLoggedIn());
        assertEquals(phone, UserInfoStatusConfig.getMobile());
        // A successful code login finishes the code page with RESULT_OK. Delivering that result to
        // the login page, as the system would, makes it finish too.
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        shadowOf(login).receiveResult(open.intent, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
    }

    @Test
    public void thirdPartyLoginAsksForThePhoneOnceThenLogsIn() throws Exception {
        String phone = "13700000003";
        UserLoginActivity login = openLogin(null);
        AppScreensTest.<UserloginActivityUserLoginBinding>binding(login).backIcon.performClick(); // WeChat
        IntentForResult open = await(() -> shadowOf(login).getNextStartedActivityForResult());
        assertEquals(UserSupplementActivity.class.getName(), open.intent.getComponent().getClassName());
        UserSupplementActivity page = Robolectric.buildActivity(UserSupplementActivity.class, open.intent).setup().get();
        UserloginActivityUserSuppleBinding b = binding(page);
        idle();
        assertEquals("补充信息", b.titleBar.dateText.getText().toString());
        // phoneEdit starts with the name configured under signin.WEIXIN.name in StandInSettings.
        assertEquals(StandInSettings.get(page).getProperty("signin.WEIXIN.name"), b.phoneEdit.getText().toString());
        b.agreementText.performClick();
        Intent agreement = await(() -> { // the web page screen, after the pages started before it
            Intent next = shadowOf(page).getNextStartedActivity();
            return next == null || !next.getComponent().getClassName().equals(WebLinkActivity.class.getName()) ? null : next;
        });
        assertEquals("用户服务协议", agreement.getStringExtra("view.Title"));
        // On this page the phone goes into codeEdit, and the received code goes into passwordEdit
        // further down.
        b.codeEdit.setText(phone);
        b.sendCodeButton.performClick(); // voice code
        idle();
        assertTrue(b.sendCodeButton.getText().toString().endsWith("秒后重试"));
        assertFalse(b.sendCodeButton.isEnabled()); // locked at once, before the first tick
        b.passwordEdit.setText(await(() -> BackendServer.latestCode(phone)));
        b.submitButton.performClick();
        await(() -> page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        shadowOf(login).receiveResult(open.intent, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
        assertEquals(phone, UserInfoStatusConfig.getMobile());
        // The gender from the same configured profile is saved with the user.
        assertEquals(StandInSettings.get(page).getProperty("signin.WEIXIN.gender"), UserInfoStatusConfig.getSex());

        // now bound: WeChat alone logs in
        UserInfoStatusConfig.clearUserInfo();
        UserLoginActivity again = openLogin(null);
        AppScreensTest.<UserloginActivityUserLoginBinding>binding(again).backIcon.performClick();
        // The account is now bound to the phone, so no supplement page opens and the login page
        // finishes directly.
        await(() -> again.isFinishing());
        assertEquals("登录成功", toast());
        assertEquals(phone, UserInfoStatusConfig.getMobile());
    }

    @Test
    public void oneClickLoginUsesTheDevicesNumber() {
        UserLoginActivity login = openLogin(null);
        AppScreensTest.<UserloginActivityUserLoginBinding>binding(login).sendCodeText.performClick();
        // Waits for the authorization dialog. Accepting it logs in with the number configured
        // under shanyan.phone.
        AlertDialog auth = await(() -> (AlertDialog) ShadowAlertDialog.getLatestAlertDialog());
        auth.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> login.isFinishing());
        assertEquals("登录成功", toast());
        assertEquals(StandInSettings.get(login).getProperty("shanyan.phone"), UserInfoStatusConfig.getMobile());
        idle();
        assertFalse(auth.isShowing());
    }

    @Test
    public void sessionIsSavedAnnouncedRestoredAndLoggedOut() throws Exception {
        List<Object> bus = new ArrayList<>();
        // Collects every Integer posted with code 0. The asserts look for 1 and 613 after saving,
        // and for 2 after logout.
        Subscription s = RxBus.getInstance().observeMessage(0, Integer.class).subscribe(bus::add);
        UserLoginEntity.LoginBean user = login("13700000004");
        UserInfoStatusConfig.saveLogin(user);
        assertTrue(bus.contains(1) && bus.contains(613));
        assertEquals(user.getToken(), UserInfoStatusConfig.getToken());
        assertEquals(user.getUserid(), UserInfoStatusConfig.getUserId());
        boolean[] restored = {false};
        // checkLogin runs the callback here because saveLogin has just stored a session.
        UserInfoStatusConfig.checkLogin(() -> restored[0] = true);
        assertTrue(restored[0] && UserInfoStatusConfig.isLoggedIn());

        // The 2 message may arrive after logout returns, so it is awaited rather than checked at
        // once.
        UserInfoStatusConfig.logout(null);
        await(() -> bus.contains(2));
        s.unsubscribe();
        assertFalse(UserInfoStatusConfig.isLoggedIn());
        assertEquals("", UserInfoStatusConfig.getToken());
        // the server drops the token
        AppNetService app = RetrofitClient.getInstance(RuntimeEnvironment.getApplication()).create(AppNetService.class);
        // Retries the old token until the server's raw reply contains relogin, which shows the
        // logout reached the server.
        await(() -> app.postEncryptedData(RetrofitUtils.encryptParams("type", "getMatterTipsList", "token", user.getToken()))
                .toBlocking().single().string().contains("relogin"));
    }

    @Test
    public void cancelledAccountIsNotLoggedIn() throws Exception {
        // The server refuses this account with the cancelled-account toast, so registerUser
        // delivers no row and login returns null.
        assertNull(login("13900000002"));
        assertEquals("用户已注销,无法登录", toast());
        assertFalse(UserInfoStatusConfig.isLoggedIn());
    }

    @Test
    public void loginWithoutMobilesIsSaved() {
        // The JSON has no list of mobiles: the single mobile and the token are kept, and
        // getAllMobile comes back empty.
        UserInfoStatusConfig.saveLogin(GsonUtil.fromJson("{\"result\":\"suc\",\"userid\":\"100099\","
                + "\"mobile\":\"13700000009\",\"token\":\"t99\"}", UserLoginEntity.LoginBean.class));
        assertTrue(UserInfoStatusConfig.isLoggedIn());
        assertEquals("13700000009", UserInfoStatusConfig.getMobile());
        assertEquals("t99", UserInfoStatusConfig.getToken());
        assertEquals("", UserInfoStatusConfig.getAllMobile());
    }

    /** code login through the model; null when the server's user is refused */
    private static UserLoginEntity.LoginBean login(String phone) throws Exception {
        // Sends a code with type 0, waits until the server has recorded it, and then registers
        // with it. done flips on error as well as on completion, so a refused user returns null
        // instead of waiting forever.
        UserLoginModel model = new UserLoginModel(RuntimeEnvironment.getApplication());
        model.sendVerificationCode(0, phone).subscribe();
        String code = await(() -> BackendServer.latestCode(phone));
        List<UserLoginEntity.LoginBean> rows = new ArrayList<>();
        boolean[] done = {false};
        model.registerUser(phone, code).subscribe(rows::add, e -> done[0] = true, () -> done[0] = true);
        await(() -> done[0]);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static UserLoginActivity openLogin(String phone) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // A null phone is passed when the test wants the phone field empty.
        RouterManager.getInstance().buildPostcard("/login/PagerLogin", false).withString("phone", phone).navigation(from);
        Intent intent = await(() -> shadowOf(from).getNextStartedActivity());
        shadowOf(from).getNextStartedActivityForResult();
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, intent).setup().get();
        idle();
        return login;
    }

    /** taps the digits on the number pad (1-9 at 0-8, 0 at 10) */
    private static void type(UserloginActivityUserYzmLoginBinding b, String digits) {
        for (char c : digits.toCharArray()) {
            idle();
            // Maps '1' to '9' to positions 0 to 8 and '0' to position 10; for example, '7' taps
            // position 6. Index 9 is never tapped. The loop idles before each tap so the pad's
            // view holders exist.
            b.firstRecyclerView.findViewHolderForAdapterPosition(c == '0' ? 10 : c - '1').itemView.performClick();
        }
    }
}
