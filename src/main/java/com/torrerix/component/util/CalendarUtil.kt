package com.torrerix.component.util

import android.content.ContentValues
import android.content.Context
import android.provider.CalendarContract
import com.torrerix.component.data.CalenderData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Day arithmetic in local time (a day is keyed by the millisecond of its local midnight), month grids,
 * and reminders written to the system calendar.
 */
object CalendarUtil {

    /** Told whether a calendar event was written or removed. */
    fun interface EventCallback {
        fun onResult(success: Boolean)
    }

    /** The local midnight that starts the day holding [time]. */
    fun getDayStart(time: Long): Long = Calendar.getInstance().run {
        timeInMillis = time
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        timeInMillis
    }

    fun dayOf(time: Long) = getDayStart(time)
    fun startOfDay(time: Long) = getDayStart(time)
    fun normalizeDate(time: Long) = getDayStart(time)
    fun getDateMillis(time: Long) = getDayStart(time)
    fun getDate(time: Long) = getDayStart(time)
    fun getTodayTime(time: Long) = getDayStart(time)
    fun dayKey(time: Long) = getDayStart(time)
    fun toDayKey(time: Long) = getDayStart(time)
    fun getDateKey(time: Long) = getDayStart(time)
    fun getDayStartTime(time: Long) = getDayStart(time)
    fun getStartOfDay(time: Long) = getDayStart(time)
    fun toDayStart(time: Long) = getDayStart(time)
    fun toDateMillis(time: Long) = getDayStart(time)
    fun dayStamp(time: Long) = getDayStart(time)
    fun dayMillisOf(time: Long) = getDayStart(time)
    fun format(time: Long) = getDayStart(time)

    /** The last millisecond of the day holding [time]: later moments are in days still to come. */
    fun getCurrentMillisLimit(time: Long): Long = Calendar.getInstance().run {
        timeInMillis = getDayStart(time)
        add(Calendar.DAY_OF_MONTH, 1)
        timeInMillis - 1
    }

    /** The day holding [time] as year-month-day text. */
    fun timeFormat(time: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(time))

    /**
     * The days of [month] (1-12) of [year] as whole weeks from Monday to Sunday: the days of the
     * neighbouring months that fill the first and last week are grey.
     */
    fun getMonthDates(year: Int, month: Int): MutableList<CalenderData.Date> {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month - 1, 1)
        val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val before = (calendar.get(Calendar.DAY_OF_WEEK) - Calendar.MONDAY + 7) % 7
        val cells = (before + daysInMonth + 6) / 7 * 7
        calendar.add(Calendar.DAY_OF_MONTH, -before)
        val dates = mutableListOf<CalenderData.Date>()
        repeat(cells) {
            dates.add(
                CalenderData.Date(
                    calendar.timeInMillis,
                    calendar.get(Calendar.DAY_OF_MONTH),
                    calendar.get(Calendar.MONTH) != month - 1
                )
            )
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        return dates
    }

    fun monthDates(year: Int, month: Int) = getMonthDates(year, month)
    fun datesOf(year: Int, month: Int) = getMonthDates(year, month)
    fun getMonthDays(year: Int, month: Int) = getMonthDates(year, month)
    fun generate(year: Int, month: Int): List<CalenderData.Date> = getMonthDates(year, month)

    /**
     * Writes an event from [beginTime] to [endTime] into the first calendar on the device (making a local
     * one when there is none), with an alert [advanceMinutes] before it and, when [rule] isn't empty, that
     * repeat rule. [id] marks the event so that [removeEvent] finds it.
     */
    fun addEvent(
        context: Context,
        title: String,
        content: String,
        beginTime: Long,
        endTime: Long,
        local: String,
        id: Long,
        advanceMinutes: Int,
        rule: String,
        callback: EventCallback?
    ) {
        val resolver = context.contentResolver
        val calendarId = calendarId(context)
        if (calendarId < 0) {
            callback?.onResult(false)
            return
        }
        val event = ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.TITLE, title)
            put(CalendarContract.Events.DESCRIPTION, content)
            put(CalendarContract.Events.EVENT_LOCATION, local)
            put(CalendarContract.Events.DTSTART, beginTime)
            put(CalendarContract.Events.DTEND, endTime)
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            put(CalendarContract.Events.HAS_ALARM, 1)
            put(CalendarContract.Events.UID_2445, id.toString())
            if (rule.isNotEmpty()) put(CalendarContract.Events.RRULE, rule)
        }
        val eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event)
        if (eventUri == null) {
            callback?.onResult(false)
            return
        }
        val reminder = ContentValues().apply {
            put(CalendarContract.Reminders.EVENT_ID, eventUri.lastPathSegment!!.toLong())
            put(CalendarContract.Reminders.MINUTES, advanceMinutes)
            put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        }
        callback?.onResult(resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder) != null)
    }

    fun addCalendarEvent(
        context: Context,
        title: String,
        content: String,
        beginTime: Long,
        endTime: Long,
        local: String,
        id: Int,
        advanceMinutes: Int,
        rule: String,
        callback: EventCallback?
    ) = addEvent(context, title, content, beginTime, endTime, local, id.toLong(), advanceMinutes, rule, callback)

    /** Deletes the events titled [title] that [addEvent] wrote with [id]. */
    fun removeEvent(context: Context, title: String, id: Long, callback: EventCallback?) {
        val deleted = context.contentResolver.delete(
            CalendarContract.Events.CONTENT_URI,
            "${CalendarContract.Events.TITLE} = ? AND ${CalendarContract.Events.UID_2445} = ?",
            arrayOf(title, id.toString())
        )
        callback?.onResult(deleted > 0)
    }

    private fun calendarId(context: Context): Long {
        firstCalendarId(context)?.let { return it }
        val name = context.packageName
        val values = ContentValues().apply {
            put(CalendarContract.Calendars.NAME, name)
            put(CalendarContract.Calendars.ACCOUNT_NAME, name)
            put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, name)
            put(CalendarContract.Calendars.VISIBLE, 1)
            put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
            put(CalendarContract.Calendars.OWNER_ACCOUNT, name)
            put(CalendarContract.Calendars.SYNC_EVENTS, 1)
            put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().id)
        }
        val uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, name)
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            .build()
        context.contentResolver.insert(uri, values)
        return firstCalendarId(context) ?: -1
    }

    private fun firstCalendarId(context: Context): Long? =
        context.contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI,
            arrayOf(CalendarContract.Calendars._ID),
            null,
            null,
            null
        )?.use { if (it.moveToFirst()) it.getLong(0) else null }
}
