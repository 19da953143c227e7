/*
 * Drives the main screen's day view, its plan page and deleting, against items stored straight
 * through MatterTestKit.save. It checks the item lists and the calendar rows the app writes. lists
 * and listOf walk the view tree for RecyclerViews backed by MatterItemAdapter and describe or
 * return them by status, while tapDay taps a cell of the calendar's month grid. Dates are fixed
 * once per class as ISO strings and joined with a time when saving.
 */
package com.norlaro.module.mattermanage;

import static com.norlaro.matter.AppScreensTest.idle;
import static com.norlaro.matter.AppScreensTest.toast;
import static com.norlaro.module.mattermanage.MatterTestKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.garnetro.library.mvvmbase.bus.rx.RxBus;
import cn.garnetro.library.mvvmbase.component.router.RouterManager;
import cn.garnetro.library.mvvmbase.widget.mdui.SwipeMenuLayout;
import cn.garnetro.userinfo.config.UserInfoStatusConfig;

import com.necer.calendar.Miui10Calendar;
import com.norlaro.module.mattermanage.model.pojo.MatterBaseEntity;
import com.norlaro.module.mattermanage.view.adapter.MatterAdapterStatus;
import com.norlaro.module.mattermanage.view.adapter.MatterItemAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.joda.time.Days;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Subscription;

/** Day view, plan lists, delete and the calendar copy, from the main screen against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MatterListJobsTest {
    private static final String TODAY = LocalDate.now().toString();
    private static final String YESTERDAY = LocalDate.now().minusDays(1).toString();
    private static final String IN_TWO_DAYS = LocalDate.now().plusDays(2).toString();

    /** "[H ]STATUS|title|title…" of each item list under root (H: it has a header), in layout order */
    private static List<String> lists(View root) {
        List<String> out = new ArrayList<>();
        collectLists(root, out);
        return out;
    }

    private static void collectLists(View view, List<String> out) {
        // A matching list is summarized and not searched further; other view groups are walked
        // child by child.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof MatterItemAdapter) {
            MatterItemAdapter adapter = (MatterItemAdapter) ((RecyclerView) view).getAdapter();
            // Builds for example "H TODAY|晨跑|看牙": "H " when the adapter has a header, the status
            // name, then each title in adapter order; an empty list without header gives just
            // "TODAY".
            StringBuilder s = new StringBuilder((adapter.getHeaderLayoutCount() == 0 ? "" : "H ") + adapter.getStatus());
            for (MatterBaseEntity item : adapter.getData()) {
                s.append('|').append(item.getTitle());
            }
            out.add(s.toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectLists(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** the item list of that status under root */
    private static RecyclerView listOf(View root, MatterAdapterStatus status) {
        // Depth first, returning the first list whose adapter has that status, or null when none
        // does.
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() instanceof MatterItemAdapter
                && ((MatterItemAdapter) ((RecyclerView) root).getAdapter()).getStatus() == status) {
            return (RecyclerView) root;
        }
        // The instanceof test in the loop condition ends the search at leaf views.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            RecyclerView found = listOf(((ViewGroup) root).getChildAt(i), status);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Activity main() throws Exception {
        return open(RouterManager.getInstance().buildAnimatedPostcard("/mattermanage/pager_main"));
    }

    private static View plan(Activity main) throws Exception {
        main.findViewById(R.id.ll_plan).performClick();
        idle();
        // After idling, fragment "1" is the plan page shown by the tab click.
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("1").getView();
    }

    /** taps a day cell of the day view's calendar */
    private static void tapDay(Activity main, LocalDate day) {
        Miui10Calendar calendar = main.findViewById(R.id.calendar);
        // The grid is taken to start on the Sunday on or before the first of the current month:
        // joda numbers Monday 1 to Sunday 7, so % 7 turns Sunday into 0, and a month starting on a
        // Wednesday steps back 3 days.
        org.joda.time.LocalDate month = org.joda.time.LocalDate.now().withDayOfMonth(1);
        org.joda.time.LocalDate first = month.minusDays(month.getDayOfWeek() % 7);
        // The day's offset from that Sunday picks row index / 7 and column index % 7; an offset of
        // 10 taps row 1, column 3.
        int index = Days.daysBetween(first, new org.joda.time.LocalDate(day.toString())).getDays();
        // Child 1 of the calendar is taken as the grid of week rows.
        ViewGroup grid = (ViewGroup) calendar.getChildAt(1);
        ((ViewGroup) grid.getChildAt(index / 7)).getChildAt(index % 7).performClick();
        idle();
    }

    @Test
    public void dayViewShowsTheChosenDaysItemsAndAsksForLoginWhenLoggedOut() throws Exception {
        setUp("13922220001");
        // Frequency 1 from yesterday repeats daily, so 晨跑 shows on today and on later days, while
        // 看牙 shows only on its own day.
        save("晨跑", "0", YESTERDAY + " 06:00", 1, "");
        save("看牙", "0", IN_TWO_DAYS + " 10:00", 0, "");
        Activity main = main();
        View root = main.getWindow().getDecorView();
        // Waits for both lists and the 清单列表 label, since items come back from the server off the
        // main thread.
        waitFor(() -> lists(root).equals(Arrays.asList("H TODAY|晨跑", "H TODAY|看牙")) && findText(root, "清单列表") != null);
        // The 今日事项 heading is laid out above the first item.
        assertTrue(texts(root).indexOf("今日事项") < texts(root).indexOf("晨跑"));

        tapDay(main, LocalDate.parse(IN_TWO_DAYS));
        // After picking the day two days ahead, the first list holds that day's items and the
        // second is empty and has no header.
        waitFor(() -> lists(root).get(0).equals("H TODAY|晨跑|看牙"));
        assertEquals("TODAY", lists(root).get(1));
        // a reload replaces the day's rows: the new item once, no row twice
        save("复诊", "0", IN_TWO_DAYS + " 15:00", 0, "");
        // 6101 is the reload message the add screen posts on save; posting it here makes the
        // screen load the new row.
        RxBus.getInstance().postMessage(6101, 0);
        waitFor(() -> lists(root).get(0).contains("复诊"));
        assertEquals(Arrays.asList("H TODAY|晨跑|看牙|复诊", "TODAY"), lists(root));

        UserInfoStatusConfig.clearUserInfo();
        // Earlier starts are cleared so the one read next comes from the tap below.
        shadowOf(main).clearNextStartedActivities();
        tapDay(main, LocalDate.parse(TODAY));
        assertTrue(nextStarted(main).getComponent().getClassName().contains("Login"));
    }

    @Test
    public void planTabsListTheirItemsRefreshAndWriteTheCalendarOnFirstSync() throws Exception {
        setUp("13922220002");
        String until = LocalDate.now().plusDays(30).toString();
        save("晨跑", "0", YESTERDAY + " 06:00", 1, until);
        save("看牙", "0", IN_TWO_DAYS + " 10:00", 0, "");
        save("旧账单", "0", YESTERDAY + " 09:00", 0, "");
        View plan = plan(main());
        // Unfinished items, including the daily one begun yesterday, go to UNDERWAY; the one-off
        // from yesterday goes to COMPLETE.
        waitFor(() -> lists(plan).containsAll(Arrays.asList("UNDERWAY|晨跑|看牙", "COMPLETE|旧账单")));

        // first sync: every unfinished item, repeating ones with their rule
        waitFor(() -> calendarEvents("看牙").size() == 1);
        waitFor(() -> calendarEvents("晨跑").size() == 1);
        // The daily rule ends at until with its dashes removed plus T000000Z, so yyyy-MM-dd
        // becomes yyyyMMddT000000Z; dtend is null for this repeating event and its reminder is 10
        // minutes.
        assertEquals("晨跑|FREQ=DAILY;UNTIL=" + until.replace("-", "") + "T000000Z|null|[10]", calendarEvents("晨跑").get(0));
        // An ended item gets no event.
        assertTrue(calendarEvents("旧账单").isEmpty());

        // pull to refresh picks up an item stored meanwhile
        save("续保", "0", LocalDate.now().plusDays(9) + " 09:00", 0, "");
        // The refresh layout is the UNDERWAY list's direct parent.
        SmartRefreshLayout refresh = (SmartRefreshLayout) listOf(plan, MatterAdapterStatus.UNDERWAY).getParent();
        long t = SystemClock.uptimeMillis();
        // A downward drag at x 100: down at y 10, moves to 40 and then 1500, release at 1500, all
        // with one timestamp, which the wait below expects to start a refresh.
        for (float[] e : new float[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 40}, {MotionEvent.ACTION_MOVE, 1500},
                {MotionEvent.ACTION_UP, 1500}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) e[0], 100, e[1], 0));
        }
        waitFor(() -> lists(plan).contains("UNDERWAY|晨跑|看牙|续保"));

        findText(plan, "已结束").performClick();
        idle();
        // Tapping the 已结束 tab moves the pager to page 1.
        assertEquals(1, ((ViewPager) plan.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void deleteRemovesTheRowAtOnceOnTheServerAndInTheCalendar() throws Exception {
        setUp("13922220003");
        save("晨跑", "0", YESTERDAY + " 06:00", 1, "");
        save("看牙", "0", IN_TWO_DAYS + " 10:00", 0, "");
        View plan = plan(main());
        waitFor(() -> lists(plan).contains("UNDERWAY|晨跑|看牙") && calendarEvents("看牙").size() == 1);
        List<Object> reloads = new ArrayList<>();
        // Delete is expected to post 6102 exactly once.
        Subscription bus = RxBus.getInstance().observeMessage(6102, Integer.class).subscribe(reloads::add);

        View row = findText(plan, "看牙");
        // Climbs from the title to the swipe row that holds its delete button.
        while (!(row instanceof SwipeMenuLayout)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.iv_delete).performClick();
        // Checked with no wait, so the row must already be gone from the list when the click
        // returns.
        assertTrue(lists(plan).contains("UNDERWAY|晨跑"));
        waitFor(() -> reloads.size() == 1);
        bus.unsubscribe();
        assertEquals(Arrays.asList("晨跑"), list("getMatterTipsList").stream().map(MatterBaseEntity::getTitle).toList());
        assertTrue(calendarEvents("看牙").isEmpty());
        assertEquals(1, calendarEvents("晨跑").size());
        // reminders(-1) reads the reminders of every event, so one left means only 晨跑's remains.
        assertEquals(1, reminders(-1).size()); // 看牙's reminder went with its event
    }
}
