/*
 * Tells whether two dates fall on the same calendar day by comparing year, month and day of month
 * in the default time zone, ignoring the time of day.
 */
package unnamed

import java.util.Calendar
import java.util.Date

fun Date.isSameDay(other: Date): Boolean {
    val calendar1 = Calendar.getInstance()
    val calendar2 = Calendar.getInstance()
    calendar1.time = this
    calendar2.time = other
    return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
            calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH) &&
            calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH)
}
