package unnamed

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Time arithmetic for the study timers; dates of the calendar screens: a calendar set to a chosen time, read back
 *  as year, month (1-12) and day. */
object TimeUtils {

    /** The time between two instants, in whole minutes. */
    class DurationInfo(val minute: Long)

    fun durationInfo(startMillis: Long, endMillis: Long): DurationInfo =
        DurationInfo((endMillis - startMillis) / 60_000L)

    private val calendar = Calendar.getInstance()

    fun setCalendarTime(time: Long) {
        calendar.timeInMillis = time
    }

    fun currentYearMonthDay(): Triple<Int, Int, Int> =
        Triple(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))

    fun formatDateTimeStamp(time: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(time))
    /** Seconds as hours, minutes and seconds, two digits each ("01:02:03"). */
    fun formatHms(seconds: Int): String =
        String.format(java.util.Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
}
