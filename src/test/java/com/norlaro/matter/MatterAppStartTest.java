/*
 * Launches the app through AppLauncher under Robolectric and checks what a user meets first: the
 * MatterAppContext application, MatterMainActivity opening on the fragment tagged "0", switching
 * to the one tagged "1", and a logged-out tap on the add button being routed to the login
 * activity. Login state lives in static members of UserInfoStatusConfig. So
 * storedLoginSurvivesARestart clears the in-memory flag by reflection and re-runs
 * Application.onCreate to see it rebuilt from what cacheUserInfo stored.
 */
package com.norlaro.matter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import cn.garnetro.userinfo.config.UserInfoStatusConfig;
import cn.garnetro.userinfo.pojo.UserInfo;
import com.norlaro.matter.app.MatterAppContext;
import com.norlaro.module.mattermanage.R;
import com.norlaro.module.mattermanage.view.activity.MatterMainActivity;
import com.norlaro.module.mattermanage.view.fragment.MatterPlanFragment;
import com.norlaro.module.mattermanage.view.fragment.MatterTodayFragment;
import com.norlaro.standin.backend.BackendServer;
import java.lang.reflect.Field;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The app started from its manifest: Application, launcher, the main screen's tabs and the add button. */
@RunWith(RobolectricTestRunner.class)
public class MatterAppStartTest {

    @Before
    public void setUp() {
        // Runs before every test, so no test depends on another having started BackendServer
        // first.
        BackendServer.ensureRunning();
    }

    @Test
    public void launcherOpensTheMainScreenOnTheTodayPage() throws Exception {
        FragmentActivity activity = (FragmentActivity) AppLauncher.launch();
        assertTrue(activity.getApplication() instanceof MatterAppContext);
        assertTrue(activity instanceof MatterMainActivity);
        // Tab fragments are looked up with their position as the tag: "0" for the today page here,
        // "1" for the plan page below.
        Fragment today = activity.getSupportFragmentManager().findFragmentByTag("0");
        assertTrue(today instanceof MatterTodayFragment);
        assertTrue(today.isVisible());
        assertNotNull(today.getView().findViewById(R.id.calendar));
        // The today tab button must be marked selected as well as its page being shown.
        assertTrue(activity.findViewById(R.id.ll_today).isSelected());
    }

    @Test
    public void tappingThePlanTabShowsThePlanPage() throws Exception {
        FragmentActivity activity = (FragmentActivity) AppLauncher.launch();
        activity.findViewById(R.id.ll_plan).performClick();
        // Lets work posted by the click, such as a fragment transaction, run before the fragments
        // are looked up.
        ShadowLooper.idleMainLooper();
        Fragment plan = activity.getSupportFragmentManager().findFragmentByTag("1");
        assertTrue(plan instanceof MatterPlanFragment);
        assertTrue(plan.isVisible());
        // Fragment "0" stays in the manager but hidden; if the switch removed it,
        // findFragmentByTag would return null and this line would throw.
        assertFalse(activity.getSupportFragmentManager().findFragmentByTag("0").isVisible());
        assertTrue(activity.findViewById(R.id.ll_plan).isSelected());
        assertFalse(activity.findViewById(R.id.ll_today).isSelected());
    }

    @Test
    public void storedLoginSurvivesARestart() throws Exception {
        UserInfo user = new UserInfo();
        user.setId(1);
        user.setUserId("42");
        user.setToken_user("token-42");
        UserInfoStatusConfig.cacheUserInfo(user);
        // a new process: the in-memory session is gone, only what was stored remains
        Field loggedIn = UserInfoStatusConfig.class.getDeclaredField("loggedIn");
        loggedIn.setAccessible(true);
        // The field is static, so the instance argument is null; only the in-memory flag is
        // cleared and the cached user is left in place.
        loggedIn.setBoolean(null, false);
        assertFalse(UserInfoStatusConfig.isLoggedIn());
        // Re-running onCreate on the same Application plays the part of a new process start; the
        // next two assertions need it to restore both the login flag and the token.
        RuntimeEnvironment.getApplication().onCreate();
        assertTrue(UserInfoStatusConfig.isLoggedIn());
        assertEquals("token-42", UserInfoStatusConfig.getToken());
    }

    @Test
    public void addButtonWhenLoggedOutOpensTheLoginRoute() throws Exception {
        FragmentActivity activity = (FragmentActivity) AppLauncher.launch();
        // The click below only takes the login route while nobody is logged in.
        assertFalse(UserInfoStatusConfig.isLoggedIn());
        activity.findViewById(R.id.iv_add).performClick();
        // ARouter runs the interceptors on its own thread, then starts the activity on the main looper
        Intent next = AppScreensTest.await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals("cn.garnetro.login.view.activity.UserLoginActivity", next.getComponent().getClassName());
    }
}
