/*
 * Calendar-based day helpers using the default time zone and locale calendar. One returns the
 * first and last millisecond of a timestamp's day, and two compare whether two timestamps fall on
 * the same calendar day by matching year and day of year.
 */
package unnamed

import java.util.Calendar

fun getDayRange(timestamp: Long): Pair<Long, Long> {
    val calendar = Calendar.getInstance().apply {
        timeInMillis = timestamp
    }
    calendar[Calendar.HOUR_OF_DAY] = 0
    calendar[Calendar.MINUTE] = 0
    calendar[Calendar.SECOND] = 0
    calendar[Calendar.MILLISECOND] = 0
    val start = calendar.timeInMillis

    // Adding a day and then subtracting one millisecond gives an inclusive end, e.g. a start of
    // 00:00:00.000 yields 23:59:59.999 of that same day.
    calendar.add(Calendar.DAY_OF_MONTH, 1)
    calendar.add(Calendar.MILLISECOND, -1)
    val end = calendar.timeInMillis

    return start to end
}

fun Long.isSameDayAs(ts: Long): Boolean {
    val calendar1 = Calendar.getInstance().apply { timeInMillis = this@isSameDayAs }
    val calendar2 = Calendar.getInstance().apply { timeInMillis = ts }
    return calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR] &&
            calendar1[Calendar.DAY_OF_YEAR] == calendar2[Calendar.DAY_OF_YEAR]
}

fun Long.areSameDay(ts2: Long): Boolean {
    val calendar1 = Calendar.getInstance().apply { timeInMillis = this@areSameDay }
    val calendar2 = Calendar.getInstance().apply { timeInMillis = ts2 }
    return calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR] &&
            calendar1[Calendar.DAY_OF_YEAR] == calendar2[Calendar.DAY_OF_YEAR]
}
