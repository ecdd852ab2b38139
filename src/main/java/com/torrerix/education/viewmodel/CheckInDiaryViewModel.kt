/*
 * Holds the calendar screen's selected date and reads and writes check-in and diary data as JSON
 * in MMKV. The selected day lives in two places: an observable LiveData and a plain Long field.
 * The month-navigation methods move the LiveData value and then copy it into the field, while
 * setSelectedDateMillis changes only the field. Each load method turns a missing or blank stored
 * string into a fresh empty mutable collection. Each save method serializes the whole collection
 * with Gson, replacing what was stored.
 */
package com.torrerix.education.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.util.CalendarUtil
import com.torrerix.education.data.CheckInDate
import com.torrerix.education.data.CheckInDiary

import java.util.Calendar

import unnamed.MmkvManager
import unnamed.StringCrypto

/**
 * 打卡日记ViewModel
 */
class CheckInDiaryViewModel : ViewModel() {
    // 当前选中的日期
    private val selectedDate = MutableLiveData<Long>(CalendarUtil.normalizeDate(System.currentTimeMillis()))

    /**
     * Returns the mutable LiveData itself, so callers can both observe it and set the selected
     * date directly.
     */
    fun getSelectedDate(): MutableLiveData<Long> = selectedDate

    // 当前选中的日期毫秒数（Long类型）
    var selectedDateMillis: Long = CalendarUtil.normalizeDate(System.currentTimeMillis())
        private set

    // 更新选中日期毫秒数
    fun setSelectedDateMillis(millis: Long) {
        selectedDateMillis = millis
    }

    /**
     * 移动到上一个月
     */
    fun moveToPreviousMonth() {
        // Falls back to today's normalized date when the LiveData holds null; Calendar works in
        // the device's default time zone.
        val calendar = Calendar.getInstance().apply {
            timeInMillis = selectedDate.value ?: CalendarUtil.normalizeDate(System.currentTimeMillis())
        }
        // Calendar clamps the day to the target month's length, so 31 March minus one month
        // becomes 28 or 29 February, and that shorter day is what later moves start from.
        calendar.add(Calendar.MONTH, -1)
        selectedDate.value = calendar.timeInMillis
        
        // 更新毫秒数
        selectedDateMillis = selectedDate.value ?: CalendarUtil.normalizeDate(System.currentTimeMillis())
        // The value was already set synchronously above, which must happen on the main thread;
        // postValue then queues a second delivery of the same millis to observers.
        selectedDate.postValue(selectedDateMillis)
    }

    /**
     * 移动到下一个月
     */
    fun moveToNextMonth() {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = selectedDate.value ?: CalendarUtil.normalizeDate(System.currentTimeMillis())
        }
        // Same clamping as the backward move: 31 January plus one month lands on the last day of
        // February.
        calendar.add(Calendar.MONTH, 1)
        selectedDate.value = calendar.timeInMillis
        
        // 更新毫秒数
        selectedDateMillis = selectedDate.value ?: CalendarUtil.normalizeDate(System.currentTimeMillis())
        selectedDate.postValue(selectedDateMillis)
    }

    /**
     * 获取指定年月的天数
     */
    fun getDaysInMonth(year: Int, month: Int): Int {
        // Month is 1-based here (1 is January), unlike Calendar.MONTH; any value outside 1..12
        // yields 0.
        return when (month) {
            1, 3, 5, 7, 8, 10, 12 -> 31
            4, 6, 9, 11 -> 30
            // && binds tighter than ||, so 2024 gives 29, 1900 gives 28 and 2000 gives 29.
            2 -> if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) 29 else 28
            else -> 0
        }
    }

    /**
     * 加载用户打卡状态数据
     */
    fun loadCheckInDates(context: Context): MutableMap<Long, CheckInDate> {
        val kv = MmkvManager.getInstance(context)
        // A missing entry returns the "" default, and the elvis covers a null return, so both
        // reach the empty-map branch.
        val json = kv.getString(StringCrypto.encrypt(""), "") ?: ""
        return if (json.isNotBlank()) {
            // Gson rebuilds the Long keys from JSON object names; malformed JSON makes fromJson
            // throw instead of returning an empty map.
            Gson().fromJson(json, object : TypeToken<MutableMap<Long, CheckInDate>>() {}.type)
        } else {
            mutableMapOf()
        }
    }

    /**
     * 保存用户打卡状态数据
     */
    fun saveCheckInDates(context: Context, checkInDates: Map<Long, CheckInDate>) {
        // Gson writes each Long key as a JSON object name; the whole map replaces the stored
        // string.
        val json = Gson().toJson(checkInDates)
        val kv = MmkvManager.getInstance(context)
        kv.putString(StringCrypto.encrypt(""), json)
    }

    /**
     * 加载日记列表
     */
    fun loadDiaries(context: Context): MutableList<CheckInDiary> {
        val kv = MmkvManager.getInstance(context)
        val json = kv.getString(StringCrypto.encrypt(""), "") ?: ""
        return if (json.isNotBlank()) {
            // Malformed stored JSON throws here rather than yielding an empty list.
            Gson().fromJson(json, object : TypeToken<MutableList<CheckInDiary>>() {}.type)
        } else {
            mutableListOf()
        }
    }

    /**
     * 加载另一个键下保存的日记列表
     */
    fun loadDiaryRecords(context: Context): MutableList<CheckInDiary> {
        val kv = MmkvManager.getInstance(context)
        val json = kv.getString(StringCrypto.encrypt(""), "") ?: ""
        return if (json.isNotBlank()) {
            Gson().fromJson(json, object : TypeToken<MutableList<CheckInDiary>>() {}.type)
        } else {
            mutableListOf()
        }
    }

    /**
     * 保存日记列表
     */
    fun saveDiaries(context: Context, diaries: List<CheckInDiary>) {
        // Serializes the full list, so removing an entry means saving the list without it.
        val json = Gson().toJson(diaries)
        val kv = MmkvManager.getInstance(context)
        kv.putString(StringCrypto.encrypt(""), json)
    }

    /**
     * 将日记列表保存到另一个键下
     */
    fun saveDiaryRecords(context: Context, diaries: List<CheckInDiary>) {
        val json = Gson().toJson(diaries)
        val kv = MmkvManager.getInstance(context)
        kv.putString(StringCrypto.encrypt(""), json)
    }
}
