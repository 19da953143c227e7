/*
 * Pins the behaviour of small helpers: version comparison, phone and email checks, date formatting
 * and parsing, the emoji input filter, sizing a ListView to its rows, and RxPermissionUtils for
 * granted and denied permissions. Only the permission test touches shared state. It registers its
 * activity with AppManager and removes it at the end.
 */
package cn.garnetro.library.mvvmbase.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;

import android.text.InputFilter;
import android.text.SpannableString;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import cn.garnetro.library.mvvmbase.config.AppManager;
import cn.garnetro.library.mvvmbase.utils.system.VersionCompareUtils;
import cn.garnetro.library.mvvmbase.utils.ui.EdittextUtils;
import cn.garnetro.library.mvvmbase.utils.ui.ListViewHeightMatchUtils;
import java.util.Calendar;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void versionComparisonIsByNumericParts() {
        // Parts compare as numbers, not as text: 10 > 9, so 1.10.0 is newer than 1.9.3. A missing
        // part behaves as 0, so 1.2 equals 1.2.0 and 1.2.1 is newer than 1.2.
        assertEquals(1, VersionCompareUtils.compareVersion("1.10.0", "1.9.3"));
        assertEquals(0, VersionCompareUtils.compareVersion("2.0.1", "2.0.1"));
        assertEquals(-1, VersionCompareUtils.compareVersion("1.2.9", "1.3"));
        assertEquals(1, VersionCompareUtils.compareVersion("1.2.1", "1.2"));
        assertEquals(0, VersionCompareUtils.compareVersion("1.2", "1.2.0"));
    }

    @Test
    public void phoneAndEmailChecks() {
        // isMobileExact rejects a second digit of 2 and a 10-digit number. isMobile accepts the
        // same 128… number and rejects the empty string.
        assertTrue(RegexUtils.isMobileExact("13812345678"));
        assertFalse(RegexUtils.isMobileExact("12812345678"));
        assertFalse(RegexUtils.isMobileExact("1381234567"));
        assertTrue(RegexUtils.isMobile("12812345678"));
        assertFalse(RegexUtils.isMobile(""));
        // The address fails without a dot in its domain part.
        assertTrue(RegexUtils.isEmail("a.b@example.com"));
        assertFalse(RegexUtils.isEmail("a.b@example"));
    }

    @Test
    public void timeFormatsAndParsing() {
        // GregorianCalendar months are zero-based, so MARCH gives the 03 and 3 seen below. 4 March
        // 2024 is a Monday, hence the weekday 一.
        Calendar c = new GregorianCalendar(2024, Calendar.MARCH, 4, 8, 5);
        assertEquals("2024-03-04 08:05", TimeUtils.formatDate(TimeUtils.FormatType.YEAR_TO_MINUTE, c.getTime()));
        assertEquals("2024-03-04", TimeUtils.formatDate(TimeUtils.FormatType.YEAR_TO_DAY, c.getTime()));
        // A null date formats to the empty string rather than throwing.
        assertEquals("", TimeUtils.formatDate(TimeUtils.FormatType.YEAR_TO_DAY, null));
        assertEquals("一", TimeUtils.getWeekDay(c.getTime()));
        // With false the month comes back unpadded as 3; with true the day comes back padded as
        // 04.
        assertEquals("3", TimeUtils.getMonth(false, c.getTime()));
        assertEquals("04", TimeUtils.getDay(true, c.getTime()));

        long millis = c.getTimeInMillis();
        // Both slashes and dashes parse, with or without zero padding. With a null format, both a
        // date-time string and a date-only string parse, the latter to midnight.
        assertEquals(millis, TimeUtils.string2Millis("2024/03/04 08:05", TimeUtils.FormatType.YEAR_TO_MINUTE));
        assertEquals(millis, TimeUtils.string2Millis("2024-3-4 08:05", null));
        assertEquals(new GregorianCalendar(2024, Calendar.MARCH, 4).getTimeInMillis(), TimeUtils.string2Millis("2024/3/4", null));
        // An unparseable string gives -1 instead of an exception.
        assertEquals(-1, TimeUtils.string2Millis("0", TimeUtils.FormatType.YEAR_TO_MINUTE));
    }

    @Test
    public void emojiFilterDropsInputWithEmoji() {
        // As InputFilter defines it, returning "" drops the incoming text, and returning null
        // keeps it as typed.
        InputFilter filter = EdittextUtils.createEmojiFilter();
        SpannableString dest = new SpannableString("备注");
        // The four chars include a surrogate pair, and the whole input is dropped. The single-char
        // input on the next line is dropped too, while plain text passes with null.
        assertEquals("", filter.filter("买菜\uD83D\uDE00", 0, 4, dest, 2, 2));
        assertEquals("", filter.filter("\u2600", 0, 1, dest, 2, 2));
        assertNull(filter.filter("买菜", 0, 2, dest, 2, 2));
    }

    @Test
    public void emptyListIsSizedToZeroWhateverItsDivider() {
        ListView list = new ListView(RuntimeEnvironment.getApplication());
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // With a non-zero divider, an empty adapter must still come out at height 0, so no divider
        // height is added when there are no rows.
        list.setDividerHeight(2);
        list.setAdapter(new ArrayAdapter<>(RuntimeEnvironment.getApplication(), android.R.layout.simple_list_item_1, new ArrayList<String>()));
        ListViewHeightMatchUtils.setListViewHeightBasedOnChildren(list);
        assertEquals(0, list.getLayoutParams().height);
    }

    @Test
    public void permissionsGiveTrueWhenGrantedAndFalseWhenDenied() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Registered with AppManager, because the request checked below is made on this activity.
        AppManager.addActivity(activity);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.grantPermissions(Manifest.permission.CAMERA);
        app.denyPermissions(Manifest.permission.READ_CALENDAR);
        List<Boolean> results = new ArrayList<>();
        // CAMERA is already granted and emits true without a dialog. Only READ_CALENDAR reaches
        // the request read below.
        RxPermissionUtils.requestPermissions(Manifest.permission.CAMERA).subscribe(results::add);
        RxPermissionUtils.requestPermissions(Manifest.permission.READ_CALENDAR).subscribe(results::add);
        // the system dialog asks for the calendar only, and the user refuses
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.READ_CALENDAR), List.of(request.requestedPermissions));
        // Delivering the result by hand completes the pending request with a denial.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // Results arrive in request order: true for the camera, then false for the calendar.
        assertEquals(List.of(true, false), results);
        AppManager.removeActivity(activity);
    }
}
