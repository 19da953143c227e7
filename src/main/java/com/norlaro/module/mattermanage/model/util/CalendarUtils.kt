package com.norlaro.module.mattermanage.model.util

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.provider.CalendarContract
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import android.provider.CalendarContract.Reminders
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * 系统日历：事项写入应用自己的本地日历账户，删除时按标题和开始时间找回。
 * 时间字符串里的 "/" 与 "-" 都可以。
 */
object CalendarUtils {
    private const val ACCOUNT_NAME = "事项管理"

    /** 重复下标 0..4：永不、每天、每周、每月、每年 */
    private val RULES = arrayOf(null, "DAILY", "WEEKLY", "MONTHLY", "YEARLY")

    /** 应用的日历账户是否已经存在（不创建） */
    @JvmStatic
    fun checkCalendarAccount(context: Context): Boolean = findCalendarId(context) >= 0

    private fun findCalendarId(context: Context): Long {
        context.contentResolver.query(Calendars.CONTENT_URI, arrayOf(Calendars._ID),
                "${Calendars.ACCOUNT_NAME}=? AND ${Calendars.ACCOUNT_TYPE}=?",
                arrayOf(ACCOUNT_NAME, CalendarContract.ACCOUNT_TYPE_LOCAL), null)?.use {
            if (it.moveToFirst()) return it.getLong(0)
        }
        return -1
    }

    private fun obtainCalendarId(context: Context): Long {
        val id = findCalendarId(context)
        if (id >= 0) return id
        val values = ContentValues()
        values.put(Calendars.NAME, ACCOUNT_NAME)
        values.put(Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
        values.put(Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
        values.put(Calendars.CALENDAR_DISPLAY_NAME, ACCOUNT_NAME)
        values.put(Calendars.OWNER_ACCOUNT, ACCOUNT_NAME)
        values.put(Calendars.VISIBLE, 1)
        values.put(Calendars.SYNC_EVENTS, 1)
        values.put(Calendars.CALENDAR_ACCESS_LEVEL, Calendars.CAL_ACCESS_OWNER)
        values.put(Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().id)
        val uri = Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL).build()
        return context.contentResolver.insert(uri, values)?.let { ContentUris.parseId(it) } ?: -1
    }

    /** 一次性事项：在开始时间写入一条事件 */
    @JvmStatic
    fun addCalendarEvent(context: Context, title: String?, description: String?, startMillis: Long, callback: ((Boolean) -> Unit)?) =
            addCalendarEvent(context, title, description, startMillis, startMillis, 10, 0, "", callback)

    @JvmStatic
    fun addRepeatingCalendarEvent(context: Context, title: String?, description: String?, startMillis: Long, endMillis: Long,
                                  remindMinutes: Int, frequency: Int, until: String, callback: ((Boolean) -> Unit)?) =
            addCalendarEvent(context, title, description, startMillis, endMillis, remindMinutes, frequency, until, callback)

    /**
     * 写入一条事件和它的提醒；frequency 1..4 时按 RRULE 重复，until 非空时到该时刻为止。
     * 同标题同开始时间的旧事件先删掉，重复写入不会多出事件。
     */
    @JvmStatic
    fun addCalendarEvent(context: Context, title: String?, description: String?, startMillis: Long, endMillis: Long,
                         remindMinutes: Int, frequency: Int, until: String, callback: ((Boolean) -> Unit)?) {
        val calendarId = obtainCalendarId(context)
        if (calendarId < 0) {
            callback?.invoke(false)
            return
        }
        deleteEvents(context, title, startMillis)
        val values = ContentValues()
        values.put(Events.CALENDAR_ID, calendarId)
        values.put(Events.TITLE, title)
        values.put(Events.DESCRIPTION, description)
        values.put(Events.DTSTART, startMillis)
        values.put(Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        values.put(Events.HAS_ALARM, 1)
        val rule = RULES.getOrNull(frequency)
        if (rule == null) {
            values.put(Events.DTEND, endMillis)
        } else {
            // 重复事件用 DURATION 而不是 DTEND
            values.put(Events.DURATION, "PT0S")
            values.put(Events.RRULE, if (until.isEmpty()) "FREQ=$rule" else "FREQ=$rule;UNTIL=$until")
        }
        val event = context.contentResolver.insert(Events.CONTENT_URI, values)
        if (event == null) {
            callback?.invoke(false)
            return
        }
        val reminder = ContentValues()
        reminder.put(Reminders.EVENT_ID, ContentUris.parseId(event))
        reminder.put(Reminders.MINUTES, remindMinutes)
        reminder.put(Reminders.METHOD, Reminders.METHOD_ALERT)
        callback?.invoke(context.contentResolver.insert(Reminders.CONTENT_URI, reminder) != null)
    }

    /** 删除应用日历里同标题、同开始时间的事件 */
    @JvmStatic
    fun handleCalendarEvent(context: Context, title: String?, description: String?, startMillis: Long, callback: ((Boolean) -> Unit)?) {
        callback?.invoke(deleteEvents(context, title, startMillis) > 0)
    }

    private fun deleteEvents(context: Context, title: String?, startMillis: Long): Int {
        val calendarId = findCalendarId(context)
        if (calendarId < 0) return 0
        return context.contentResolver.delete(Events.CONTENT_URI,
                "${Events.CALENDAR_ID}=? AND ${Events.TITLE}=? AND ${Events.DTSTART}=?",
                arrayOf(calendarId.toString(), title ?: "", startMillis.toString()))
    }

    private fun parse(time: String, pattern: String): Long =
            SimpleDateFormat(pattern, Locale.CHINA).parse(time.trim().replace('/', '-'))!!.time

    /** "yyyy-MM-dd HH:mm" */
    @JvmStatic
    fun dateToStamp(time: String): Long = parse(time, "yyyy-MM-dd HH:mm")

    @JvmStatic
    fun parseDateTime(time: String?): Long = parse(time!!, "yyyy-MM-dd HH:mm")

    /** "yyyy-MM-dd" */
    @JvmStatic
    fun parseDate(time: String?): Long? = time?.let { parse(it, "yyyy-MM-dd") }

    /** 服务器的提醒时间，如 "2020/05/01 08:00" */
    @JvmStatic
    fun getTipTimeMillis(time: String?): Long? = time?.let { parse(it, "yyyy-MM-dd HH:mm") }

    /** 服务器的结束时间：日期，或日期加时间 */
    @JvmStatic
    fun getEndTimeMillis(time: String?): Long? =
            time?.let { if (it.trim().contains(" ")) parse(it, "yyyy-MM-dd HH:mm") else parse(it, "yyyy-MM-dd") }
}
