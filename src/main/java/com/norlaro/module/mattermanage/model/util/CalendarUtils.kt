/*
 * Writes to and deletes from the system calendar through CalendarContract, using one local
 * calendar account that belongs to the app. findCalendarId locates that account by name and local
 * type. addCalendarEvent creates the account on first use, removes any matching earlier event,
 * inserts the event and then its reminder, and reports through an optional callback.
 * handleCalendarEvent deletes without creating the account. The date helpers turn strings into
 * epoch milliseconds via TimeUtils. Calendar permission must already be held, since nothing here
 * requests it.
 */
package com.norlaro.module.mattermanage.model.util

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.provider.CalendarContract

import cn.garnetro.library.mvvmbase.utils.TimeUtils

import java.util.TimeZone

/**
 * Describe:系统日历读写：事项写入应用自己的日历账户，带重复规则和提醒
 **/
object CalendarUtils {
    private const val ACCOUNT_NAME = "mattermanage"
    private const val DISPLAY_NAME = "事项管理"
    /**
     * Index 0 is a placeholder so frequency maps directly: 1 is DAILY, 2 WEEKLY, 3 MONTHLY and 4
     * YEARLY. addCalendarEvent indexes it only for 1..4.
     */
    private val RRULE_FREQ = arrayOf("", "DAILY", "WEEKLY", "MONTHLY", "YEARLY")

    /** 应用的日历账户是否已存在（不创建） */
    fun checkCalendarAccount(ctx: Context): Boolean = findCalendarId(ctx) != null

    /** 一次性事件，在开始时间提醒 */
    fun addCalendarEvent(ctx: Context, title: String?, description: String?, startMillis: Long, callback: ((Boolean) -> Unit)?) {
        // End equals start, the reminder is 0 minutes before, frequency is 0 and until is empty.
        // This takes the DTEND branch and makes a zero-length event alerting at its start.
        addCalendarEvent(ctx, title, description, startMillis, startMillis, 0, 0, "", callback)
    }

    /**
     * 写入事件；同一标题和开始时间的旧事件先删掉，重复保存不会多出一条
     * @param frequency 0 不重复，1..4 每天/每周/每月/每年
     * @param until 重复截止，RRULE 的 UNTIL 值，空串表示不截止
     */
    fun addCalendarEvent(ctx: Context, title: String?, description: String?, startMillis: Long, endMillis: Long,
                         remindMinutes: Int, frequency: Int, until: String, callback: ((Boolean) -> Unit)?) {
        // Reuses the app calendar or creates it. If both the query and the insert fail, the
        // callback gets false and nothing is written.
        val calendarId = findCalendarId(ctx) ?: createCalendarAccount(ctx)
        if (calendarId == null) {
            callback?.invoke(false)
            return
        }
        // The match uses the exact start millisecond, so when an item's start time changes, the
        // event under the old time is not removed here.
        deleteEvents(ctx, title, startMillis)
        val event = ContentValues()
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId)
        event.put(CalendarContract.Events.TITLE, title)
        event.put(CalendarContract.Events.DESCRIPTION, description)
        event.put(CalendarContract.Events.DTSTART, startMillis)
        // The provider requires EVENT_TIMEZONE on inserts; the device default zone is used.
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        event.put(CalendarContract.Events.HAS_ALARM, 1)
        if (frequency in 1..4) {
            // 重复事件用 DURATION 而不是 DTEND
            event.put(CalendarContract.Events.DURATION, "PT0S")
            // For example, frequency 2 with an empty until gives "FREQ=WEEKLY", and with until U
            // gives "FREQ=WEEKLY;UNTIL=U". until is inserted as given, so it must already be in
            // RRULE form.
            event.put(CalendarContract.Events.RRULE,
                "FREQ=" + RRULE_FREQ[frequency] + if (until.isNotEmpty()) ";UNTIL=$until" else "")
        } else {
            // Non-repeating events, including any frequency outside 1..4, store DTEND instead.
            event.put(CalendarContract.Events.DTEND, endMillis)
        }
        // insert returns null when the provider rejects the row; then no reminder is written.
        val eventUri = ctx.contentResolver.insert(CalendarContract.Events.CONTENT_URI, event)
        if (eventUri == null) {
            callback?.invoke(false)
            return
        }
        val reminder = ContentValues()
        // parseId takes the new event's row id from the end of the returned URI.
        reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri))
        reminder.put(CalendarContract.Reminders.MINUTES, remindMinutes)
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        val reminderUri = ctx.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder)
        // True only when both rows were inserted; a failed reminder still leaves the event in the
        // calendar.
        callback?.invoke(reminderUri != null)
    }

    /** 删除应用日历里该标题、该开始时间的事件 */
    fun handleCalendarEvent(ctx: Context, title: String?, description: String?, startMillis: Long, callback: ((Boolean) -> Unit)?) {
        // Without the app calendar nothing can match, so the result is false. Otherwise true means
        // at least one row was deleted, and description plays no part.
        val deleted = if (findCalendarId(ctx) == null) 0 else deleteEvents(ctx, title, startMillis)
        callback?.invoke(deleted > 0)
    }

    /** "yyyy-MM-dd HH:mm" 转毫秒 */
    fun dateToStamp(s: String): Long = TimeUtils.string2Millis(s, TimeUtils.FormatType.YEAR_TO_MINUTE)

    /**
     * Same parse as dateToStamp, but it accepts null and returns TimeUtils's result without the
     * negative check that parseDate applies.
     */
    fun parseDateTime(s: String?): Long = TimeUtils.string2Millis(s, TimeUtils.FormatType.YEAR_TO_MINUTE)

    /** "yyyy-MM-dd" 转毫秒，解析失败为 null */
    fun parseDate(s: String): Long? = TimeUtils.string2Millis(s, TimeUtils.FormatType.YEAR_TO_DAY).takeIf { it >= 0 }

    /** 服务端的开始时间（"yyyy/MM/dd HH:mm"）转毫秒 */
    fun getTipTimeMillis(s: String?): Long? = TimeUtils.string2Millis(s, null).takeIf { it >= 0 }

    /** 服务端的结束时间（日期或日期加时间）转毫秒 */
    fun getEndTimeMillis(s: String?): Long? = TimeUtils.string2Millis(s, null).takeIf { it >= 0 }

    private fun findCalendarId(ctx: Context): Long? {
        ctx.contentResolver.query(CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID),
            CalendarContract.Calendars.ACCOUNT_NAME + "=? AND " + CalendarContract.Calendars.ACCOUNT_TYPE + "=?",
            arrayOf(ACCOUNT_NAME, CalendarContract.ACCOUNT_TYPE_LOCAL), null)?.use {
            // Only the first matching row's id is used. use closes the cursor, and a null cursor
            // falls through to null.
            if (it.moveToFirst()) return it.getLong(0)
        }
        return null
    }

    private fun createCalendarAccount(ctx: Context): Long? {
        val values = ContentValues()
        values.put(CalendarContract.Calendars.NAME, ACCOUNT_NAME)
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, DISPLAY_NAME)
        values.put(CalendarContract.Calendars.VISIBLE, 1)
        // The ARGB literal is a Long in Kotlin; toInt keeps the low 32 bits, giving the signed int
        // the provider stores.
        values.put(CalendarContract.Calendars.CALENDAR_COLOR, 0xFF3F7CF6.toInt())
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1)
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().id)
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME)
        // 本地账户只能以同步适配器的身份创建
        val uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            .build()
        // A rejected insert yields null, which addCalendarEvent reports as failure.
        return ctx.contentResolver.insert(uri, values)?.let { ContentUris.parseId(it) }
    }

    private fun deleteEvents(ctx: Context, title: String?, startMillis: Long): Int {
        // With no app calendar there is nothing to delete, so the result is 0.
        val calendarId = findCalendarId(ctx) ?: return 0
        // A null title is matched as the empty string. All three conditions must hold, and the
        // return value is the number of rows removed.
        return ctx.contentResolver.delete(CalendarContract.Events.CONTENT_URI,
            CalendarContract.Events.CALENDAR_ID + "=? AND " + CalendarContract.Events.TITLE + "=? AND " +
                    CalendarContract.Events.DTSTART + "=?",
            arrayOf(calendarId.toString(), title ?: "", startMillis.toString()))
    }
}
