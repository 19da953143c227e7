/*
 * Exercises adding, editing, viewing and sharing an item through ARouter routes, with
 * MatterTestKit handling login, direct saves, opening routes and waiting. Each test logs in its
 * own phone number, stores items with save and opens screens with open or details. It then checks
 * the shown texts, the items read back with list and item, the RxBus message 6101 and the calendar
 * rows. Checks on loaded text go through waitFor, and the edit flow returns the add screen's
 * result to the details screen by hand.
 */
package com.norlaro.module.mattermanage;

import static com.norlaro.matter.AppScreensTest.binding;
import static com.norlaro.matter.AppScreensTest.idle;
import static com.norlaro.matter.AppScreensTest.toast;
import static com.norlaro.module.mattermanage.MatterTestKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupMenu;

import cn.garnetro.library.mvvmbase.bus.rx.RxBus;
import cn.garnetro.library.mvvmbase.component.router.RouterManager;

import com.norlaro.module.mattermanage.databinding.MatterActivityAddBinding;
import com.norlaro.module.mattermanage.databinding.MatterActivityDetailsBinding;
import com.norlaro.module.mattermanage.model.pojo.MatterBaseEntity;
import com.norlaro.module.mattermanage.view.activity.MatterDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/** Add, edit, details and share, each through its route against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MatterEditJobsTest {

    /**
     * Opens the details route with the item as the parcelable extra "matter_details" and returns
     * the activity it started.
     */
    private static Activity details(MatterBaseEntity item) throws Exception {
        return open(RouterManager.getInstance().buildAnimatedPostcard("/mattermanage/pager_details")
                .withParcelable("matter_details", item));
    }

    /** taps the details title bar's "more" icon and picks a menu item */
    private static void menu(Activity details, int itemId) {
        // The more icon reuses the library's iv_share id; the popup's listener is then called
        // directly through its shadow instead of clicking a menu row.
        details.findViewById(cn.garnetro.library.mvvmbase.R.id.iv_share).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // itemId must belong to this menu, otherwise findItem gives null and the listener receives
        // null.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
        idle();
    }

    /**
     * Collects NumberPickers depth first in layout order, so index 0 is the first wheel on screen,
     * which the edit test takes as the year wheel; a picker's own children are not searched.
     */
    private static void wheels(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void addChecksTheTitleThenSavesReloadsListsAndWritesTheCalendar() throws Exception {
        // Each test logs in with its own phone number, so items saved under another test's token
        // are not read back by list here.
        setUp("13911110001");
        List<Object> reloads = new ArrayList<>();
        // Subscribed before the screen opens so the reload message posted during the save is
        // caught; reloads must hold exactly one entry by the time it is unsubscribed.
        Subscription bus = RxBus.getInstance().observeMessage(6101, Integer.class).subscribe(reloads::add);
        Activity add = open(RouterManager.getInstance().buildAnimatedPostcard("/mattermanage/pager_add"));
        MatterActivityAddBinding b = binding(add);
        View save = findText(add.getWindow().getDecorView(), "保存");

        // Whitespace-only content counts as empty and gets the first toast.
        b.etContent.setText("   ");
        save.performClick();
        idle();
        assertEquals("请输入事项", toast());
        // The Java literal holds a slash and one backslash, which the second check rejects.
        b.etContent.setText("买菜/\\清单");
        save.performClick();
        idle();
        assertEquals("请去掉/\\符号", toast());

        b.etContent.setText("交水费");
        b.etName.setText("月底前");
        ((View) findText(add.getWindow().getDecorView(), "分类").getParent()).performClick();
        idle();
        // The tap on the row holding the 分类 label opened this dialog, found by its tag
        // LevelDialog.
        DialogFragment levels = (DialogFragment) ((FragmentActivity) add).getSupportFragmentManager().findFragmentByTag("LevelDialog");
        ((RecyclerView) levels.getView().findViewById(R.id.rv_level)).findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        // Position 2, the third level in the dialog's list, sets the sort to Ⅲ.
        assertEquals("Ⅲ", b.getViewModel().getSort().get());
        save.performClick();
        // The activity finishing marks that the save reply was handled; the toast, result code and
        // reload count are read only after it.
        waitFor(add::isFinishing);
        bus.unsubscribe();
        assertEquals("添加成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertEquals(1, reloads.size());
        MatterBaseEntity saved = item("getMatterTipsList", "交水费");
        assertNotNull(saved);
        assertEquals("月底前", saved.getNote());
        assertEquals("Ⅲ", saved.getSort());
        // The stored time uses slashes, as in yyyy/MM/dd HH:mm, while the view model uses dashes,
        // so the slashes are swapped before comparing.
        assertEquals(b.getViewModel().getStartTime().get(), saved.getTipTime().replace('/', '-'));
        // a one-off item: one event without a repeat rule, ending at its start, with the add screen's 10-minute reminder
        List<String> events = calendarEvents("交水费");
        assertEquals(1, events.size());
        // Each event string is title|rrule|dtend|reminders, so "null" in second place means no
        // repeat rule and "[10]" one reminder of 10 minutes.
        assertTrue(events.get(0), events.get(0).startsWith("交水费|null|"));
        assertTrue(events.get(0), events.get(0).endsWith("|[10]"));
    }

    @Test
    public void detailsShowCountdownOrEndedOrClosed() throws Exception {
        setUp("13911110002");
        LocalDate today = LocalDate.now();
        // For save, switch "0" keeps the item on and "1" closes it, frequency 0 never repeats, and
        // the note becomes the title plus 备注, which tvDes shows below.
        save("体检", "0", today.plusDays(3) + " 09:00", 0, "");
        save("昨天的会", "0", today.minusDays(1) + " 09:00", 0, "");
        save("关掉的提醒", "1", today.plusDays(3) + " 09:00", 0, "");

        MatterActivityDetailsBinding b = binding(details(item("getMatterTipsList", "体检")));
        waitFor(() -> "体检".contentEquals(b.tvContent.getText()));
        // Three days ahead gives the count 3 with the unit 天; the start time is shown with
        // slashes.
        assertEquals("3", b.tvDays.getText().toString());
        assertEquals("天", b.tvFre.getText().toString());
        assertEquals(today.plusDays(3).toString().replace('-', '/') + " 09:00", b.tvStartTime.getText().toString());
        assertTrue(b.tvRepo.getText().toString().startsWith("永不重复"));
        assertEquals("体检备注", b.tvDes.getText().toString());

        // Yesterday's one-off item comes from the ended list, getInvalidMatterTipsList, and shows
        // 已结束 instead of a count.
        MatterActivityDetailsBinding ended = binding(details(item("getInvalidMatterTipsList", "昨天的会")));
        waitFor(() -> "昨天的会".contentEquals(ended.tvContent.getText()));
        assertEquals("已结束", ended.tvDays.getText().toString());

        MatterActivityDetailsBinding closed = binding(details(item("getMatterTipsList", "关掉的提醒")));
        waitFor(() -> "关掉的提醒".contentEquals(closed.tvContent.getText()));
        assertEquals("已关闭", closed.tvDays.getText().toString());

        // an item stored without a repeat index reads as 永不 on the details and the edit screen
        save("只提醒一次", "0", today.plusDays(3) + " 09:00", "", "");
        MatterBaseEntity once = item("getMatterTipsList", "只提醒一次");
        MatterActivityDetailsBinding onceDetails = binding(details(once));
        waitFor(() -> "只提醒一次".contentEquals(onceDetails.tvContent.getText()));
        assertTrue(onceDetails.tvRepo.getText().toString().startsWith("永不重复"));
        // The add route opened with the stored item under matter_entity shows that item for
        // editing.
        MatterActivityAddBinding edit = binding(open(RouterManager.getInstance().buildAnimatedPostcard("/mattermanage/pager_add")
                .withParcelable("matter_entity", once)));
        assertEquals("永不", edit.getViewModel().getFrequency().get());
    }

    @Test
    public void editFromTheDetailsMenuChangesTheItem() throws Exception {
        setUp("13911110003");
        // Frequency 2 shows on the edit screen as text starting with 每周 and comes back from the
        // server as "2".
        save("周会", "0", LocalDate.now().plusDays(2) + " 10:00", 2, "");
        Activity details = details(item("getMatterTipsList", "周会"));
        MatterActivityDetailsBinding d = binding(details);
        waitFor(() -> "周会".contentEquals(d.tvContent.getText()));

        menu(details, R.id.matter_menu_edit);
        // The edit menu starts the add screen for a result; Robolectric only records it, so the
        // recorded intent is started by hand with start.
        waitFor(() -> shadowOf(details).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult edit = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(MatterDetailsActivity.REQUEST_EDIT, edit.requestCode);
        Activity add = start(edit.intent);
        MatterActivityAddBinding b = binding(add);
        assertEquals("周会", b.etContent.getText().toString());
        assertTrue(b.getViewModel().getFrequency().get().startsWith("每周"));

        // the start moves a year on, to another weekday: the year wheel reaches that far and the repeat stays weekly
        ((View) findText(add.getWindow().getDecorView(), "开始时间").getParent()).performClick();
        idle();
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(add.getWindow().getDecorView(), wheels);
        int year = LocalDate.now().getYear();
        // The year wheel's top value is ten years past the current year, so year + 1 is in range.
        assertEquals(year + 10, wheels.get(0).getMaxValue());
        wheels.get(0).setValue(year + 1);
        // The picker's confirm button is found by its tag "submit"; after the start moves, the
        // repeat must still read weekly.
        add.getWindow().getDecorView().findViewWithTag("submit").performClick();
        assertTrue(b.getViewModel().getFrequency().get().startsWith("每周"));

        b.etContent.setText("周会改到周五");
        findText(add.getWindow().getDecorView(), "保存").performClick();
        waitFor(add::isFinishing);
        // Hands the add screen's result code to the details screen, which then reloads and shows
        // the new title.
        shadowOf(details).receiveResult(edit.intent, shadowOf(add).getResultCode(), null);
        waitFor(() -> "周会改到周五".contentEquals(d.tvContent.getText()));
        // Editing replaces the item: the list still holds one entry, with the new title and
        // frequency still "2".
        assertEquals(1, list("getMatterTipsList").size());
        assertEquals("周会改到周五", list("getMatterTipsList").get(0).getTitle());
        assertEquals("2", list("getMatterTipsList").get(0).getTipFrequency());
    }

    @Test
    public void shareCapturesTheCardAndHandsItToTheShareBoard() throws Exception {
        setUp("13911110004");
        save("纪念日", "0", LocalDate.now().plusDays(10) + " 08:00", 4, "");
        Activity details = details(item("getMatterTipsList", "纪念日"));
        MatterActivityDetailsBinding d = binding(details);
        waitFor(() -> "纪念日".contentEquals(d.tvContent.getText()));

        menu(details, R.id.matter_menu_share);
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(board);
        // While the share board is up, the test expects llTop hidden.
        assertEquals(View.GONE, d.llTop.getVisibility());
        // Picks the board's first entry and then waits for the success toast.
        shadowOf(board).clickOnItem(0);
        waitFor(() -> "分享成功".equals(toast()));
    }
}
