package unnamed

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Time arithmetic and date texts for the study timers and calendars. */
object TimeUtils {

    /** The time between two instants, in whole minutes. */
    class DurationInfo(val minute: Long)

    fun durationInfo(startMillis: Long, endMillis: Long): DurationInfo =
        DurationInfo((endMillis - startMillis) / 60_000L)

    /** The instant the calendar views work on ([setTime]); its year, month (from 1) and day come from [currentYearMonthDay]. */
    private val calendar: Calendar = Calendar.getInstance()

    fun setTime(millis: Long) {
        calendar.timeInMillis = millis
    }

    fun setCalendarTime(millis: Long) = setTime(millis)

    fun currentYearMonthDay(): Triple<Int, Int, Int> = yearMonthDayOf(calendar.timeInMillis)

    fun getYearMonthDay(): Triple<Int, Int, Int> = currentYearMonthDay()

    /** Year, month (from 1) and day of month of [millis]. */
    fun yearMonthDayOf(millis: Long): Triple<Int, Int, Int> = Calendar.getInstance().run {
        timeInMillis = millis
        Triple(get(Calendar.YEAR), get(Calendar.MONTH) + 1, get(Calendar.DAY_OF_MONTH))
    }

    /** Whole days from the day of [startMillis] to the day of [endMillis]. */
    fun daysBetweenStamps(startMillis: Long, endMillis: Long): Int =
        ((dayStart(endMillis) - dayStart(startMillis)) / 86_400_000L).toInt()

    fun formatDate(millis: Long): String = format(millis, "yyyy-MM-dd")

    fun formatDateStamp(millis: Long): String = format(millis, "yyyy-MM-dd")

    /** Year and month, the heading of the month calendars. */
    fun formatDateTimeStamp(millis: Long): String = format(millis, "yyyy-MM")

    fun formatDateString(millis: Long): String = format(millis, "MM-dd")

    fun formatDateLocalized(millis: Long): String = DateFormat.getDateInstance(DateFormat.LONG).format(Date(millis))

    private fun format(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

    private fun dayStart(millis: Long): Long = Calendar.getInstance().run {
        timeInMillis = millis
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        timeInMillis
    }
}
