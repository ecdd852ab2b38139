/*
 * Date and time helpers for the timers and calendar screens. One shared Calendar keeps the time
 * last given to setCalendarTime or setTime. currentYearMonthDay and getYearMonthDay read that same
 * object, so one caller's set changes the next caller's read. The other helpers build their own
 * Calendar or formatter on each call, in the device's default time zone.
 */
package unnamed

import com.torrerix.component.util.CalendarUtil
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Time arithmetic for the study timers; dates of the calendar screens: a calendar set to a chosen time, read back
 *  as year, month (1-12) and day. */
object TimeUtils {

    /** The time between two instants, in whole minutes. */
    class DurationInfo(val minute: Long)

    /**
     * Integer division truncates toward zero: 119,999 ms gives 1 minute, and an end 59,000 ms
     * before the start gives 0.
     */
    fun durationInfo(startMillis: Long, endMillis: Long): DurationInfo =
        DurationInfo((endMillis - startMillis) / 60_000L)

    /**
     * Built when the object is first used; until a time is set, it reads that moment.
     */
    private val calendar = Calendar.getInstance()

    fun setCalendarTime(time: Long) {
        calendar.timeInMillis = time
    }

    fun setTime(time: Long) = setCalendarTime(time)

    /**
     * Calendar.MONTH counts from 0, hence the +1: January reads back as 1.
     */
    fun currentYearMonthDay(): Triple<Int, Int, Int> =
        Triple(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))

    fun getYearMonthDay(): Triple<Int, Int, Int> = currentYearMonthDay()

    /** Year, month (1-12) and day of month of [time]. */
    fun yearMonthDayOf(time: Long): Triple<Int, Int, Int> = Calendar.getInstance().run {
        timeInMillis = time
        Triple(get(Calendar.YEAR), get(Calendar.MONTH) + 1, get(Calendar.DAY_OF_MONTH))
    }

    /** Whole days from the day of [startMillis] to the day of [endMillis]. */
    fun daysBetweenStamps(startMillis: Long, endMillis: Long): Int =
        ((CalendarUtil.getDayStart(endMillis) - CalendarUtil.getDayStart(startMillis)) / 86_400_000L).toInt()

    fun formatDateTimeStamp(time: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(time))

    fun formatDate(time: Long): String = formatDateTimeStamp(time)

    fun formatDateStamp(time: Long): String = formatDateTimeStamp(time)

    fun formatDateString(time: Long): String = SimpleDateFormat("MM-dd", Locale.getDefault()).format(Date(time))

    fun formatDateLocalized(time: Long): String = DateFormat.getDateInstance(DateFormat.LONG).format(Date(time))

    /** Seconds as hours, minutes and seconds, two digits each ("01:02:03"). */
    fun formatHms(seconds: Int): String =
        String.format(java.util.Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)

    /** A number of seconds as minutes and seconds, two digits each ("05:00"). */
    fun formatMinutesSecondsOfTotal(totalSeconds: Int): String =
        String.format(java.util.Locale.ROOT, "%02d:%02d", totalSeconds / 60, totalSeconds % 60)

    /**
     * Hours, minutes and seconds from now until the moment written "yyyy-MM-dd-HH:mm:ss"; all 0 once it has passed.
     */
    fun parseCountdown(moment: String): List<Long> {
        // Parsed in the default time zone. Text that does not match makes parse throw
        // ParseException out of this call. Lenient parsing rolls an out-of-range field, such as
        // minute 75, into the next hour.
        val target = java.text.SimpleDateFormat("yyyy-MM-dd-HH:mm:ss", java.util.Locale.ROOT).parse(moment)!!.time
        // Clamped at 0, so a passed moment gives all zeros. The division drops leftover
        // milliseconds: 3,723,900 ms counts as 3,723 s.
        val seconds = maxOf(0L, (target - System.currentTimeMillis()) / 1000)
        // Example: 3,723 s gives [1, 2, 3]; hours are not capped at 24, so 90,000 s gives [25, 0,
        // 0].
        return listOf(seconds / 3600, seconds % 3600 / 60, seconds % 60)
    }

    private fun format(pattern: String, time: Long): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

    /**
     * Both a thrown error and a null parse result give 0, so 0 also stands for unreadable text.
     */
    private fun parse(pattern: String, text: String): Long =
        runCatching { SimpleDateFormat(pattern, Locale.getDefault()).parse(text)?.time }.getOrNull() ?: 0L

    /** Month and day, e.g. 05-01. */
    fun formatDateDefault(time: Long): String = format("MM-dd", time)

    /** Time of day, e.g. 08:30. */
    fun formatClockTime(time: Long): String = format("HH:mm", time)

    /**
     * Start of the day written as year, month and day in that order, whatever stands between them (2024-05-01,
     * 2024.05.01, 20240501), or 0 when the text is no such day.
     */
    fun parseDateMillis(text: String): Long {
        // find takes the first match anywhere, so text before it is ignored. With no separators,
        // eight digits split four, two, two, since each \d{1,2} is greedy.
        val m = Regex("""(\d{4})\D*(\d{1,2})\D*(\d{1,2})""").find(text) ?: return 0L
        val (y, mo, d) = m.destructured
        // clear() zeroes every field first, so the result is local midnight; the lenient Calendar
        // turns month 13 into January of the next year.
        return Calendar.getInstance().apply {
            clear()
            set(y.toInt(), mo.toInt() - 1, d.toInt())
        }.timeInMillis
    }

    /** A day followed by a time of day, e.g. 2024-05-0108:30. */
    fun parseDateToMillis(text: String): Long = parse("yyyy-MM-ddHH:mm", text)

    /** Name of the weekday of a time stamp in the device's language. */
    fun getWeekdayName(time: Long): String = format("EEEE", time)

    /** Milliseconds as mm:ss. */
    fun formatMinutesSeconds(millis: Long): String = String.format(Locale.US, "%02d:%02d", millis / 60_000, millis / 1000 % 60)

    /** Hour and minute now, two digits each. */
    fun currentHourMinute(): Pair<String, String> = Calendar.getInstance().let {
        // Both fields come from one Calendar read, so they belong to the same instant.
        String.format(Locale.US, "%02d", it.get(Calendar.HOUR_OF_DAY)) to String.format(Locale.US, "%02d", it.get(Calendar.MINUTE))
    }
}
