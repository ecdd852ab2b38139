/*
 * Holds the calendar state for a drink tracker and stores each day's drink count in MMKV.
 * previousMonth and nextMonth move currentDate by the length of the month currentDate falls in and
 * copy the result into selectedDate. The records are kept as one Gson JSON map keyed by day-start
 * milliseconds. recordDrink reads the whole map, replaces one entry and writes the whole map back.
 */
package com.torrerix.component.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.util.CalendarUtil
import unnamed.MmkvManager
import unnamed.StringCrypto
import java.util.Calendar

class WalkEasilyDrinkViewModel() : ViewModel() {


    //当前显示日期，默认是今天
    val startDate = MutableLiveData(CalendarUtil.getDayStart(System.currentTimeMillis()))

    //刚进来时，默认显示今天为第一号，之后点击查看其他月份时首号为下一个月或上个月号
    val currentDate = MutableLiveData(CalendarUtil.getDayStart(System.currentTimeMillis()))

    //选中的日期
    var selectedDate = CalendarUtil.getDayStart(System.currentTimeMillis())

    /**
     * 上一月
     */
    fun previousMonth() {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = currentDate.value ?: CalendarUtil.getDayStart(System.currentTimeMillis())
        }
        //求出需要减去的时间
        val previousMonthDays = getDaysInMonth(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1
        )
        // Calendar.MONTH is zero-based, hence the +1 for getDaysInMonth. For example, a date in
        // March subtracts 31 days.
        currentDate.value = currentDate.value?.minus(previousMonthDays * 24 * 60 * 60 * 1000L)

        //更新选中的日期
        selectedDate = currentDate.value ?: CalendarUtil.getDayStart(System.currentTimeMillis())
        currentDate.postValue(selectedDate)
    }

    /**
     * 下一月
     */
    fun nextMonth() {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = currentDate.value ?: CalendarUtil.getDayStart(System.currentTimeMillis())
        }
        //求出需要加上的时间
        val previousMonthDays = getDaysInMonth(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1
        )
        // For example, 15 January 2024 plus 31 days gives 15 February 2024.
        currentDate.value = currentDate.value?.plus(previousMonthDays * 24 * 60 * 60 * 1000L)
        //更新刚刚点开显示的日期，用上面的值就可以
        selectedDate = currentDate.value ?: CalendarUtil.getDayStart(System.currentTimeMillis())
        currentDate.postValue(selectedDate)
    }

    /**
     * 判断当前月有多少天
     * @param year Int
     * @param month Int
     * @return Int
     */
    fun getDaysInMonth(year: Int, month: Int): Int {
        return when (month) {
            1, 3, 5, 7, 8, 10, 12 -> 31
            4, 6, 9, 11 -> 30
            // Leap years are divisible by 4 but not by 100, unless divisible by 400; 2024 and 2000
            // give 29, while 1900 gives 28.
            2 -> if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) 29 else 28
            else -> 0
        }
    }

    fun getDrinkRecords(context: Context): MutableMap<Long, Int> {
        val mmkvStorage = MmkvManager.getInstance(context)
        // 读取Map
        var existingJson =
            mmkvStorage.getString(StringCrypto.encrypt(""), "") ?: ""
        // A missing or blank stored value yields an empty mutable map, so callers can always add
        // entries to the result.
        return if (existingJson.isNotBlank()) {
            Gson().fromJson(existingJson, object : TypeToken<MutableMap<Long, Int>>() {}.type)
        } else {
            mutableMapOf()
        }
    }

    fun recordDrink(haveDrink: Int, context: Context, date: Long) {
        val map = getDrinkRecords(context)
        val todayDayStart = date
        // Writing to an existing date replaces its count rather than adding to it.
        map[todayDayStart] = haveDrink
        val json = Gson().toJson(map)
        MmkvManager.getInstance(context)
            .putString(StringCrypto.encrypt(""), json)

    }
}
