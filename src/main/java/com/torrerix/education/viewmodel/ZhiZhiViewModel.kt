/*
 * Keeps a selected date that moves one month at a time, stores task lists keyed by date as JSON in
 * MMKV, and lists the days of the current month with weekday labels. The month methods write
 * selectedDateLive first and then copy it into selectedDate, so the two stay equal. saveTasks and
 * loadTasks use the same storage key.
 */
package com.torrerix.education.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.util.CalendarUtil
import com.torrerix.education.data.TaskData
import com.torrerix.education.data.WeeksData

import java.util.Calendar

import unnamed.MmkvManager
import unnamed.StringCrypto

class ZhiZhiViewModel : ViewModel() {
    // 当前日期（时间戳，毫秒）
    var selectedDate: Long = CalendarUtil.getDateMillis(System.currentTimeMillis())

    val selectedDateLive = MutableLiveData<Long>(CalendarUtil.getDateMillis(System.currentTimeMillis()))

    fun previousMonth() {
        val calendar = Calendar.getInstance()
        // Falls back to selectedDate when the LiveData has no value; Calendar.add clamps the day,
        // so 31 March minus one month becomes 28 or 29 February.
        calendar.timeInMillis = selectedDateLive.value ?: selectedDate
        calendar.add(Calendar.MONTH, -1)
        selectedDateLive.value = calendar.timeInMillis
        selectedDate = selectedDateLive.value ?: CalendarUtil.getDateMillis(System.currentTimeMillis())
        selectedDateLive.postValue(selectedDate)
    }

    fun nextMonth() {
        val calendar = Calendar.getInstance()
        // Same step forward, but a missing value falls back to today rather than selectedDate.
        calendar.timeInMillis = selectedDateLive.value ?: CalendarUtil.getDateMillis(System.currentTimeMillis())
        calendar.add(Calendar.MONTH, 1)
        selectedDateLive.value = calendar.timeInMillis
        selectedDate = selectedDateLive.value ?: CalendarUtil.getDateMillis(System.currentTimeMillis())
        selectedDateLive.postValue(selectedDate)
    }

    fun saveTasks(context: Context, allTasks: Map<Long, List<TaskData>>) {
        val json = Gson().toJson(allTasks)
        val mmkv = MmkvManager.getInstance(context)
        mmkv.putString(StringCrypto.encrypt(""), json)
    }

    fun loadTasks(context: Context): MutableMap<Long, MutableList<TaskData>> {
        val mmkv = MmkvManager.getInstance(context)
        val json = mmkv.getString(StringCrypto.encrypt(""), "")
        // A missing or blank entry yields an empty map without calling Gson.
        return if (!json.isNullOrBlank()) {
            // The TypeToken keeps the generic type, so Gson turns the keys back into Long and the
            // values into TaskData lists.
            Gson().fromJson(json, object : TypeToken<Map<Long, List<TaskData>>>() {}.type)
        } else {
            mutableMapOf()
        }
    }

    fun getWeeks(): List<WeeksData> {
        val calendar = Calendar.getInstance()
        // Always uses today's month, not selectedDate.
        calendar.timeInMillis = CalendarUtil.getDateMillis(System.currentTimeMillis())
        val dateList = CalendarUtil.getMonthDates(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1)

        val list = mutableListOf<WeeksData>()
        // Keys follow Calendar.DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday.
        val weekMap = mapOf(
            1 to StringCrypto.encrypt(""),
            2 to StringCrypto.encrypt(""),
            3 to StringCrypto.encrypt(""),
            4 to StringCrypto.encrypt(""),
            5 to StringCrypto.encrypt(""),
            6 to StringCrypto.encrypt(""),
            7 to StringCrypto.encrypt("")
        )

        for (date in dateList) {
            // Only entries whose isGrey is false are kept, and a weekday without a label gets an
            // empty string.
            if (date.isGrey == false) {
                val itemCalendar = Calendar.getInstance()
                itemCalendar.timeInMillis = date.date
                list.add(
                    WeeksData(date.day, date.date, weekMap[itemCalendar.get(Calendar.DAY_OF_WEEK)] ?: "", 1)
                )
            }
        }
        return list
    }

    fun daysInMonth(year: Int, month: Int): Int {
        // Gregorian rule: 2024 and 2000 are leap years, but 1900 is not.
        val isLeapYear = (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)
        // month is 1-based, and any value outside 1 to 12 returns 0.
        return when (month) {
            1, 3, 5, 7, 8, 10, 12 -> 31
            4, 6, 9, 11 -> 30
            2 -> if (isLeapYear) 29 else 28
            else -> 0
        }
    }
}
