package com.norlaro.module.mattermanage;

import static com.norlaro.matter.AppScreensTest.await;
import static com.norlaro.matter.AppScreensTest.idle;
import static com.norlaro.matter.AppScreensTest.login;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.garnetro.library.mvvmbase.net.RetrofitClient;
import cn.garnetro.library.mvvmbase.net.RetrofitUtils;
import cn.garnetro.userinfo.config.UserInfoStatusConfig;

import com.alibaba.android.arouter.facade.Postcard;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norlaro.module.mattermanage.model.api.MatterNetService;
import com.norlaro.module.mattermanage.model.pojo.MatterBaseEntity;
import com.norlaro.standin.backend.BackendServer;
import com.norlaro.standin.calendar.CalendarProviderStandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** What the matter tests share: a logged-in user on the backend stand-in, routes, waits, views, the calendar. */
final class MatterTestKit {
    private static final Gson GSON = new Gson();
    static String token;

    private MatterTestKit() {
    }

    /** backend running, calendar provider stand-in registered and permitted, user logged in */
    static void setUp(String phone) throws Exception {
        BackendServer.ensureRunning();
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(CalendarProviderStandIn.class, CalendarContract.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        login(phone);
        // The token is kept for save and list, which call the backend directly instead of going
        // through the screens.
        token = UserInfoStatusConfig.getToken();
        // This runs the main-looper work queued by the login.
        idle();
    }

    private static String matters(String... pairs) {
        // This uses the same encrypted "d" parameter and result decryption as the app's own
        // requests. toBlocking waits on the calling thread for the single reply.
        return RetrofitUtils.decryptResult().call(RetrofitClient.getInstance(RuntimeEnvironment.getApplication())
                .create(MatterNetService.class).fetchMatterData(Map.of("d", RetrofitUtils.encryptParams(pairs)))
                .toBlocking().single());
    }

    /** stores an item for the logged-in user, as the add screen would; frequency is the repeat index or "" */
    static void save(String title, String switchValue, String tipTime, Object frequency, String endTime) {
        // Pairs alternate key, value. The note is always the title plus "备注" and the sort is
        // always "Ⅱ". An empty ID with DataType "Add" creates a new item.
        matters("token", token, "type", "AddMatterTips", "Title", title, "Switch", switchValue, "TipTime", tipTime,
                "Frequency", String.valueOf(frequency), "EndTime", endTime, "Note", title + "备注", "ImgUrl", "",
                "ID", "", "DataType", "Add", "Sort", "Ⅱ");
    }

    /** the user's items: unfinished (getMatterTipsList) or ended (getInvalidMatterTipsList) */
    static List<MatterBaseEntity> list(String type) {
        // The anonymous TypeToken subclass keeps the List element type for Gson.
        return GSON.fromJson(matters("type", type, "token", token), new TypeToken<List<MatterBaseEntity>>() {
        }.getType());
    }

    static MatterBaseEntity item(String type, String title) {
        for (MatterBaseEntity e : list(type)) {
            if (title.equals(e.getTitle())) {
                return e;
            }
        }
        // Returns null when no item has that title.
        return null;
    }

    /** navigates the route from a plain activity (ARouter keeps the first test's application) and starts what it opened */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Postcard postcard) throws Exception {
        // A bare activity serves as the origin so the intents it starts can be read back from its
        // shadow.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        postcard.navigation(from);
        // The cast is unchecked: a wrong T fails with ClassCastException at the caller.
        return (T) start(nextStarted(from));
    }

    /** the next activity started from that one (ARouter runs its interceptors off the main thread first) */
    static Intent nextStarted(Activity from) throws InterruptedException {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        // Peek only waits; get consumes the intent so it is not seen again.
        return shadowOf(from).getNextStartedActivity();
    }

    static Activity start(Intent intent) throws Exception {
        // The activity is built from the component's class name with the same intent, so its
        // extras come along.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** runs the main looper until the condition holds (network replies arrive on other threads) */
    static void waitFor(BooleanSupplier condition) {
        await(condition::getAsBoolean);
    }

    /** the texts of the shown TextViews under root, in layout order */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Hidden views are skipped together with all their children.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    static TextView findText(View view, String text) {
        // Only shown views match; the first one found depth-first is returned.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** title, rrule, dtend and reminder minutes of the app calendar's events with that title; one string per event */
    static List<String> calendarEvents(String title) {
        List<String> out = new ArrayList<>();
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[]{CalendarContract.Events.TITLE, CalendarContract.Events.RRULE, CalendarContract.Events.DTEND,
                        CalendarContract.Events._ID},
                CalendarContract.Events.TITLE + "=?", new String[]{title}, null)) {
            while (c.moveToNext()) {
                // A missing DTEND prints as "null". Column 3, the event id, selects that event's
                // reminders.
                out.add(c.getString(0) + "|" + c.getString(1) + "|" + (c.isNull(2) ? null : c.getLong(2)) + "|" + reminders(c.getLong(3)));
            }
        }
        return out;
    }

    /** the reminder minutes of an event, or of every event's reminders with -1 */
    static List<Integer> reminders(long eventId) {
        List<Integer> out = new ArrayList<>();
        // With -1 the selection is null, so the rows of every event are returned.
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(CalendarContract.Reminders.CONTENT_URI,
                new String[]{CalendarContract.Reminders.MINUTES}, eventId < 0 ? null : CalendarContract.Reminders.EVENT_ID + "=?",
                eventId < 0 ? null : new String[]{String.valueOf(eventId)}, null)) {
            while (c.moveToNext()) {
                out.add(c.getInt(0));
            }
        }
        return out;
    }
}
