/*
 * Tracks a selected day for an emotion calendar and stores one colour per day. The selected day is
 * held twice: selectedDate, a plain field that setSelectedDate changes on its own, and
 * selectedDateLive, which only the month-step methods move before copying the result into
 * selectedDate. Saving reads the whole stored map through loadEmotionMap, changes one entry and
 * writes the whole map back as Gson JSON through MmkvManager.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.util.CalendarUtil
import java.util.Calendar
import unnamed.MmkvManager
import unnamed.StringCrypto

class EmotionTestViewModel  : ViewModel() {

    private val selectedDateLive = MutableLiveData(CalendarUtil.getDayStart(System.currentTimeMillis()))
    private var selectedDate = CalendarUtil.getDayStart(System.currentTimeMillis())

    fun setSelectedDate(date: Long) {
        selectedDate = date
    }

    fun getSelectedDate(): Long {
        return selectedDate
    }

    fun getSelectedDateLive(): MutableLiveData<Long> {
        return selectedDateLive
    }

    fun saveEmotion(
        ctx: Context,
        color: Int
    ) {
        val map = loadEmotionMap(ctx)
        // The key is the start of the current day, not selectedDate, so saving twice on one day
        // replaces that day's colour instead of adding a second entry.
        map[CalendarUtil.getDayStart(System.currentTimeMillis())] = color
        val json = Gson().toJson(map)
        MmkvManager.getInstance(ctx).putString(
            StringCrypto.encrypt(""),
            json
        )
    }


    fun loadEmotionMap(ctx: Context): MutableMap<Long, Int> {
        val json = MmkvManager.getInstance(ctx).getString(
            StringCrypto.encrypt(""),
            ""
        ) ?: ""
        // A missing or blank stored value gives a new empty mutable map, so saveEmotion has
        // something to write into.
        return if (json.isNotBlank()) {
            Gson().fromJson(json, object : TypeToken<MutableMap<Long, Int>>() {}.type)
        } else {
            mutableMapOf()
        }
    }

    fun goToPreviousMonth() {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = selectedDateLive.value ?:
        CalendarUtil.getDayStart(System.currentTimeMillis())

        // Calendar.add clamps the day to the target month's length, so stepping back from 31 March
        // gives 28 or 29 February.
        calendar.add(Calendar.MONTH, -1)
        selectedDateLive.value = calendar.timeInMillis
        selectedDate = selectedDateLive.value ?:
        CalendarUtil.getDayStart(System.currentTimeMillis())
        selectedDateLive.postValue(selectedDate)
    }

    fun goToNextMonth() {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = selectedDateLive.value ?:
        CalendarUtil.getDayStart(System.currentTimeMillis())

        calendar.add(Calendar.MONTH, 1)
        selectedDateLive.value = calendar.timeInMillis
        selectedDate = selectedDateLive.value ?:
        CalendarUtil.getDayStart(System.currentTimeMillis())
        selectedDateLive.postValue(selectedDate)
    }



    // 獲取某年某月的天數
    fun getDaysInMonth(year: Int, month: Int): Int {
        // Month is 1-based here, with 1 meaning January, unlike Calendar.MONTH, and any value
        // outside 1 to 12 gives 0. For example, 1900 is divisible by 100 but not by 400, so its
        // February has 28 days, while 2000 gives 29.
        return when (month) {
            1, 3, 5, 7, 8, 10, 12 -> 31
            4, 6, 9, 11 -> 30
            2 -> {
                // Check for leap year
                if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) 29 else 28
            }
            else -> 0
        }
    }
}
