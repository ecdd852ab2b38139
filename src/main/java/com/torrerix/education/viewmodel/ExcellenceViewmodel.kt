/*
 * Holds a selected day and stores study plans grouped by day. publicDateLive is the same object as
 * selectedDateLive, exposed as read-only LiveData, so observers of either see every change.
 * setSelectedDate updates both the field and the LiveData, while setSelectedDateValue changes only
 * the field. Plans live in one map from day to list: loadPlanMap reads it whole, and savePlan or
 * savePlanMap write it whole as Gson JSON through MmkvManager.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.util.CalendarUtil
import com.torrerix.education.data.ExcellencePlanData
import unnamed.MmkvManager
import unnamed.StringCrypto

class ExcellenceViewmodel : ViewModel() {
    private val selectedDateLive = MutableLiveData(CalendarUtil.getDayStart(System.currentTimeMillis()))
    private var selectedDate = CalendarUtil.getDayStart(System.currentTimeMillis())

    private val publicDateLive = selectedDateLive
    fun setSelectedDate(date: Long) {
        selectedDate = date

        // postValue hands the update to the main thread, so this setter can be called off it, but
        // observers see the new date only after it returns.
        selectedDateLive.postValue(date)
    }

    fun getPublicDateLive(): LiveData<Long> = publicDateLive

    fun getSelectedDateLive(): MutableLiveData<Long> {
        return selectedDateLive
    }

    fun setSelectedDateValue(date: Long) {
        selectedDate = date
    }

    fun getSelectedDate(): Long {
        return selectedDate
    }

    fun savePlan(
        plan: ExcellencePlanData,
        targetDate: Long,
        ctx: Context
    ) {
        val map = loadPlanMap(ctx)
        // A day with no plans gets a new list. Otherwise the plan is appended to the day's list,
        // and equal plans are kept side by side.
        val currList = map[targetDate] ?: mutableListOf()
        currList.add(plan)
        map[targetDate] = currList
        val json = Gson().toJson(map)
        MmkvManager.getInstance(ctx).putString(
            StringCrypto.encrypt(""),
            json
        )
    }

    fun loadPlanMap(ctx: Context): MutableMap<Long, MutableList<ExcellencePlanData>> {
        val json = MmkvManager.getInstance(ctx).getString(
            StringCrypto.encrypt(""),
            ""
        ) ?: ""
        return if (json.isNotBlank()) {
            Gson().fromJson(json, object : TypeToken<MutableMap<Long, MutableList<ExcellencePlanData>>>() {}.type)
        } else {
            mutableMapOf()
        }
    }

    /**
     * Overwrites the stored map with planMap as given, for callers that edit or remove entries
     * from the result of loadPlanMap.
     */
    fun savePlanMap(
        planMap: MutableMap<Long, MutableList<ExcellencePlanData>>,
        ctx: Context
    ) {
        val json = Gson().toJson(planMap)
        MmkvManager.getInstance(ctx).putString(
            StringCrypto.encrypt(""),
            json
        )
    }

    fun goToPreviousPeriod() {
        // Steps by 24 days: 24 * 60 * 60 * 1000 is 86,400,000 ms per day, and times 24 gives
        // 2,073,600,000 ms. Setting value requires the main thread. If the LiveData holds null, it
        // stays null and selectedDate falls back to the start of today.
        selectedDateLive.value = selectedDateLive.value?.minus(24 * 60 * 60 * 1000L * 24)
        selectedDate = selectedDateLive.value ?:
        CalendarUtil.getDayStart(System.currentTimeMillis())
    }

    fun goToNextPeriod() {
        selectedDateLive.value = selectedDateLive.value?.plus(24 * 60 * 60 * 1000L * 24)
        selectedDate = selectedDateLive.value ?:
        CalendarUtil.getDayStart(System.currentTimeMillis())
    }
}
