/*
 * Formats and parses dates with a new SimpleDateFormat on each call, in the China locale and the
 * device's default time zone. Day, month and weekday fields are read through a default Calendar.
 */
package cn.garnetro.library.mvvmbase.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化与解析
 */
public class TimeUtils {

    public enum FormatType {
        YEAR_TO_MINUTE("yyyy-MM-dd HH:mm"),
        YEAR_TO_DAY("yyyy-MM-dd");

        private final String pattern;

        FormatType(String pattern) {
            this.pattern = pattern;
        }
    }

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus 1, since Calendar numbers Sunday as 1 and Saturday as
     * 7.
     */
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    /** date 为空时返回 "" */
    public static String formatDate(FormatType type, Date date) {
        return date == null ? "" : new SimpleDateFormat(type.pattern, Locale.CHINA).format(date);
    }

    /** 今天，不补零，如 2024-3-5（与日历选中日期的格式一致） */
    public static String getTodayTime() {
        return new SimpleDateFormat("yyyy-M-d", Locale.CHINA).format(new Date());
    }

    /** 今天，服务器日期格式，如 2024/03/05 */
    public static String getTodayDate() {
        return new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(new Date());
    }

    /**
     * 时间字符串转毫秒；"/" 与 "-" 都可作日期分隔。type 为空时按有无时间部分选格式。解析失败返回 -1
     */
    public static long string2Millis(String time, FormatType type) {
        if (time == null) {
            return -1;
        }
        // Turns " 2024/03/05   10:30 " into "2024-03-05 10:30", so both separator styles fit the
        // dash patterns.
        String s = time.trim().replace("/", "-").replaceAll("\\s+", " ");
        if (type == null) {
            // A space left after normalizing means a time part follows: "2024-03-05 10:30" picks
            // YEAR_TO_MINUTE, and "2024-03-05" picks YEAR_TO_DAY.
            type = s.contains(" ") ? FormatType.YEAR_TO_MINUTE : FormatType.YEAR_TO_DAY;
        }
        try {
            // parse reads from the start and does not need to consume the whole text, so
            // "2024-03-05 10:30" parsed with YEAR_TO_DAY succeeds as midnight.
            return new SimpleDateFormat(type.pattern, Locale.CHINA).parse(s).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    /** 今天星期几，如 "一"、"日" */
    public static String getCurrentWeekDay() {
        return getWeekDay(new Date());
    }

    /** @param fillZero 是否补零到两位 */
    public static String getCurrentDay(boolean fillZero) {
        return getDay(fillZero, new Date());
    }

    public static String getCurrentMonth(boolean fillZero) {
        return getMonth(fillZero, new Date());
    }

    public static String getWeekDay(Date date) {
        return WEEK_DAYS[calendar(date).get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String getMonth(boolean fillZero, Date date) {
        // Calendar months start at 0, so adding 1 gives 1-12; with fillZero, pad turns 3 into
        // "03".
        return pad(fillZero, calendar(date).get(Calendar.MONTH) + 1);
    }

    public static String getDay(boolean fillZero, Date date) {
        return pad(fillZero, calendar(date).get(Calendar.DAY_OF_MONTH));
    }

    private static Calendar calendar(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c;
    }

    private static String pad(boolean fillZero, int value) {
        return fillZero && value < 10 ? "0" + value : String.valueOf(value);
    }
}
