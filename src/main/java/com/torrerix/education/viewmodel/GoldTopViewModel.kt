/*
 * Keeps a list of GoldTopTimerData as JSON in MMKV and returns it with past-day timers dropped and
 * the rest ordered by end time. Both writers read through getTaskList, change the result and save
 * it whole. As a result, any timer whose end day has passed is removed from storage on the next
 * write. Positions passed in index the filtered, sorted list, not the stored order.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.education.data.GoldTopTimerData
import unnamed.MmkvManager
import unnamed.StringCrypto
import java.util.ArrayList
import java.util.Calendar

class GoldTopViewModel : ViewModel() {

    fun getTaskList(context: Context): MutableList<GoldTopTimerData> {
        val mmkv = MmkvManager.getInstance(context)
        val str = mmkv.getString(StringCrypto.encrypt(""), "")
        return if (!str.isNullOrBlank()) {
            val type = object : TypeToken<MutableList<GoldTopTimerData>>() {}.type
            val data: MutableList<GoldTopTimerData> = Gson().fromJson(str, type)
            // Midnight at the start of today in the default time zone; the filter compares each
            // timer's end day against it.
            val todayCalendar = Calendar.getInstance()
            todayCalendar.set(Calendar.HOUR_OF_DAY, 0)
            todayCalendar.set(Calendar.MINUTE, 0)
            todayCalendar.set(Calendar.SECOND, 0)
            todayCalendar.set(Calendar.MILLISECOND, 0)
            // keep only timers whose end day is today or later
            data.asSequence().filter { goldTopTimerData ->
                val timerDay = Calendar.getInstance()
                timerDay.set(
                    goldTopTimerData.endTime.year,
                    goldTopTimerData.endTime.monthOfYear,
                    goldTopTimerData.endTime.dayOfMonth
                )
                timerDay.set(Calendar.HOUR_OF_DAY, 0)
                timerDay.set(Calendar.MINUTE, 0)
                timerDay.set(Calendar.SECOND, 0)
                timerDay.set(Calendar.MILLISECOND, 0)

                // Both sides are at midnight, so any timer ending today passes. For example, one
                // ending today at 08:00 is kept even at 20:00, while one ending yesterday at 23:59
                // is dropped.
                timerDay.before(todayCalendar).not()
            }.sortedWith { o1, o2 ->
                val calendar1 = Calendar.getInstance()
                // The comparator builds full calendars down to the second, so timers on the same
                // day sort by time of day, earliest first.
                calendar1.set(
                    o1.endTime.year,
                    o1.endTime.monthOfYear,
                    o1.endTime.dayOfMonth
                )
                calendar1.set(Calendar.HOUR_OF_DAY, o1.endTime.hourOfDay)
                calendar1.set(Calendar.MINUTE, o1.endTime.minuteOfHour)
                calendar1.set(Calendar.SECOND, o1.endTime.secondOfMinute)
                // getInstance carries the current milliseconds, so zeroing them makes two equal
                // end times compare as 0; the stable sort then keeps their stored order.
                calendar1.set(Calendar.MILLISECOND, 0)
                val calendar2 = Calendar.getInstance()
                calendar2.set(
                    o2.endTime.year,
                    o2.endTime.monthOfYear,
                    o2.endTime.dayOfMonth
                )
                calendar2.set(Calendar.HOUR_OF_DAY, o2.endTime.hourOfDay)
                calendar2.set(Calendar.MINUTE, o2.endTime.minuteOfHour)
                calendar2.set(Calendar.SECOND, o2.endTime.secondOfMinute)
                calendar2.set(Calendar.MILLISECOND, 0)
                val date1 = calendar1.time
                val date2 = calendar2.time
                date1.compareTo(date2)
            }.toMutableList()
        } else {
            ArrayList()
        }
    }

    fun updateTimer(context: Context, timerData: GoldTopTimerData, pos: Int) {
        val timerList = getTaskList(context)
        // pos must be a valid index into the list getTaskList returns, or removeAt throws
        // IndexOutOfBoundsException.
        timerList.removeAt(pos)
        // The edited timer is appended at the end rather than put back at pos. Storage order does
        // not matter, because the next getTaskList call sorts it by end time.
        timerList.add(timerData)
        val json = Gson().toJson(timerList)

        val mmkv = MmkvManager.getInstance(context)
        mmkv.putString(StringCrypto.encrypt(""), json)
    }

    fun addTimer(context: Context, timerData: GoldTopTimerData) {
        val timerList = getTaskList(context)
        // Adds to the already filtered list, so saving also drops expired timers from storage.
        timerList.add(timerData)
        val json = Gson().toJson(timerList)
        val mmkv = MmkvManager.getInstance(context)
        mmkv.putString(StringCrypto.encrypt(""), json)
    }
}
