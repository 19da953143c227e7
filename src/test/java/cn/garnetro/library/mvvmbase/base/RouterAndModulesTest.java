/*
 * Checks, under Robolectric, how the router, a routed screen and app start-up work together. Each
 * routing test builds a bare host activity and sends a postcard from it through navigate. It then
 * builds the target activity from the captured intent, because Robolectric records a start instead
 * of launching it. The last test reads the services the application started when it was created
 * and checks their order.
 */
package cn.garnetro.library.mvvmbase.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import cn.garnetro.library.mvvmbase.component.router.RouterManager;
import cn.garnetro.login.LoginInterceptor;
import cn.garnetro.login.view.activity.UserYzmLoginActivity;
import cn.garnetro.thirdlib.service.AppUseTimeCountService;
import cn.garnetro.thirdlib.service.GPushService;
import com.norlaro.matter.AppScreensTest;
import com.norlaro.matter.suggest.UserSuggestActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's own start-up, router and base screen, as MatterAppContext joins them. */
@RunWith(RobolectricTestRunner.class)
public class RouterAndModulesTest {

    /**
     * Builds a postcard carrying one string extra and sends it from the given activity. It then
     * polls through AppScreensTest.await until the shadow records a started activity, and returns
     * that intent. The false passed to buildPostcard matches the calls in LoginTest.
     */
    private static Intent navigate(Activity from, String path, String key, String value) {
        RouterManager.getInstance().buildPostcard(path, false).withString(key, value).navigation(from);
        // the interceptors run on ARouter's pool, then the start is posted to the main looper
        return AppScreensTest.await(() -> shadowOf(from).getNextStartedActivity());
    }

    @Test
    public void aRoutedScreenGetsItsBindingViewModelModelAndTitle() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The view.Title extra is what the routed screen shows as its title-bar text, as the last
        // assert checks.
        Intent intent = navigate(host, "/main/user_suggest", "view.Title", "意见反馈");
        // The routed intent is only recorded, so the screen is created from it explicitly to run
        // its setup.
        UserSuggestActivity suggest = Robolectric.buildActivity(UserSuggestActivity.class, intent).setup().get();
        assertNotNull(suggest.mVB);
        assertNotNull(suggest.viewModel.model);
        assertEquals("意见反馈", suggest.mTitleBarBinding.dateText.getText().toString());
    }

    @Test
    public void navigationPassesTheInterceptorsAndFillsAutowiredExtras() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = navigate(host, "/login/PagerYzmLogin", "login_phone", "13700000009");
        UserYzmLoginActivity code = Robolectric.buildActivity(UserYzmLoginActivity.class, intent).setup().get();
        // loginPhone is read by reflection because the field is not public. Its value matching the
        // extra shows that autowired injection ran during setup.
        assertEquals("13700000009", field(UserYzmLoginActivity.class, code, "loginPhone"));
        // the interceptor table put LoginInterceptor in the chain every navigation goes through
        List<?> chain = (List<?>) field(Class.forName("com.alibaba.android.arouter.core.Warehouse"), null, "interceptors");
        assertTrue(chain.stream().anyMatch(i -> i instanceof LoginInterceptor));
    }

    @Test
    public void everyModuleStartsEarlyBeforeAnyModuleStartsLate() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> started = new ArrayList<>();
        // Drains the service starts the shadow application recorded, in start order, until the
        // queue returns null.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            started.add(i.getComponent().getClassName());
        }
        int early = started.indexOf(GPushService.class.getName());
        int late = started.indexOf(AppUseTimeCountService.class.getName());
        // indexOf gives -1 for a service that was never started, so the check needs the push
        // service present and the use-time service after it. For example, [GPushService,
        // AppUseTimeCountService] gives 0 and 1 and passes. The list is printed as the failure
        // message.
        assertTrue(started.toString(), early >= 0 && late > early);
    }

    /**
     * Reads a declared field of owner, private ones included. Pass null as the target for a static
     * field.
     */
    private static Object field(Class<?> owner, Object target, String name) throws Exception {
        java.lang.reflect.Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }
}
