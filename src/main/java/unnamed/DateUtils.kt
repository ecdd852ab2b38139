/*
 * Each Calendar uses the default time zone and locale, so month and day follow the device
 * settings.
 */
package unnamed

import java.util.Calendar

/** Day arithmetic of the learning statistics: the start of today, and a day's month and day of month. */
object DateUtils {

    fun getDayStart(): Long = TimeHelper.today()

    /** The month of [time], counted from 0. */
    fun getMonth(time: Long): Int = Calendar.getInstance().apply { timeInMillis = time }.get(Calendar.MONTH)

    /**
     * Gives the day of month as plain digits with no padding: the 5th gives "5".
     */
    fun getDayText(time: Long): String = Calendar.getInstance().apply { timeInMillis = time }.get(Calendar.DAY_OF_MONTH).toString()
}
