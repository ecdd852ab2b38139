package unnamed

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Dates and times as the screens show and read them. */
object TimeUtils {
    private const val DATE = "yyyy-MM-dd"

    private fun format(pattern: String, time: Long): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

    private fun parse(pattern: String, text: String): Long =
        runCatching { SimpleDateFormat(pattern, Locale.getDefault()).parse(text)?.time }.getOrNull() ?: 0L

    /** Day of a time stamp, e.g. 2024-05-01. */
    fun formatDate(time: Long): String = format(DATE, time)

    fun formatDateStamp(time: Long): String = format(DATE, time)

    /** Day and time of a time stamp, e.g. 2024-05-01 08:30. */
    fun formatDateLocalized(time: Long): String = format("$DATE HH:mm", time)

    /** Month and day, e.g. 05-01. */
    fun formatDateDefault(time: Long): String = format("MM-dd", time)

    /** Time of day, e.g. 08:30. */
    fun formatClockTime(time: Long): String = format("HH:mm", time)

    /**
     * Start of the day written as year, month and day in that order, whatever stands between them (2024-05-01,
     * 2024.05.01, 20240501), or 0 when the text is no such day.
     */
    fun parseDateMillis(text: String): Long {
        val m = Regex("""(\d{4})\D*(\d{1,2})\D*(\d{1,2})""").find(text) ?: return 0L
        val (y, mo, d) = m.destructured
        return Calendar.getInstance().apply {
            clear()
            set(y.toInt(), mo.toInt() - 1, d.toInt())
        }.timeInMillis
    }

    /** A day followed by a time of day, e.g. 2024-05-0108:30. */
    fun parseDateToMillis(text: String): Long = parse("${DATE}HH:mm", text)

    /** Whole days from the day of [from] to the day of [to] (negative when [to] is earlier). */
    fun daysBetweenStamps(from: Long, to: Long): Long {
        fun day(t: Long) = Calendar.getInstance().apply {
            timeInMillis = t
            set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        return Math.round((day(to) - day(from)) / 86_400_000.0)
    }

    /** Name of the weekday of a time stamp in the device's language. */
    fun getWeekdayName(time: Long): String = format("EEEE", time)

    /** Seconds as h:mm:ss. */
    fun formatHms(seconds: Int): String = String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)

    /** Milliseconds as mm:ss. */
    fun formatMinutesSeconds(millis: Long): String = String.format(Locale.US, "%02d:%02d", millis / 60_000, millis / 1000 % 60)

    /** Hour and minute now, two digits each. */
    fun currentHourMinute(): Pair<String, String> = Calendar.getInstance().let {
        String.format(Locale.US, "%02d", it.get(Calendar.HOUR_OF_DAY)) to String.format(Locale.US, "%02d", it.get(Calendar.MINUTE))
    }

    /** Year, month (from 1) and day today. */
    fun currentYearMonthDay(): Triple<Int, Int, Int> = Calendar.getInstance().let {
        Triple(it.get(Calendar.YEAR), it.get(Calendar.MONTH) + 1, it.get(Calendar.DAY_OF_MONTH))
    }
}
