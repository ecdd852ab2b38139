/*
 * Keeps a learning-plan record in MMKV: a running plan count, a per-date flag saying whether a
 * plan was made, the last recorded date, and a JSON-serialized list of LearnPlanData. recordPlan
 * is the main writer. It reads the recent count through getRecentPlanCount before it overwrites
 * the stored date, so the one-day check compares against the previous record. Every method opens
 * the MMKV instance from the passed Context, and no state is cached in the view model.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.CalenderData
import com.torrerix.component.util.CalendarUtil
import com.torrerix.education.data.LearnPlanData
import unnamed.MmkvManager
import unnamed.StringCrypto

class LeanPlanViewmodel : ViewModel() {

    var dates = mutableListOf<CalenderData.Date>()

    fun getRecentPlanCount(context: Context): Int {
        // 上次记录计划的日期
        val last = MmkvManager.instance.getInstance(context).getLong(StringCrypto.s(""), 0L)
        if (last==0L){
            return 0
        }
        // The stored count only carries over when today's CalendarUtil.getDate value is at most
        // 86,400,000 ms past the stored one; a gap of exactly one day still keeps it, anything
        // longer resets to 0.
        if (CalendarUtil.getDate(System.currentTimeMillis())-last<=1000*60*60*24){
            return MmkvManager.instance.getInstance(context).getInt(StringCrypto.s(""), 0)
        }
        return 0
    }

    fun hasPlanForToday(context: Context): Boolean {
        // The key is the base key with today's date value appended, the same form recordPlan
        // writes, so a missing entry reads as false.
        return MmkvManager.instance.getInstance(context)
            .getBoolean(StringCrypto.s("")+CalendarUtil.getDate(System.currentTimeMillis()), false)
    }

    fun incrementPlanCount(context: Context){
        // Read-then-write increment: a stored 4 becomes 5; with nothing stored it becomes 1.
        val current = getPlanCount(context)
        MmkvManager.instance.getInstance(context).putInt(StringCrypto.s(""), current + 1)
    }

    fun getPlanCount(context: Context):Int{
        return  MmkvManager.instance.getInstance(context).getInt(StringCrypto.s(""), 0)
    }

    fun getLearnPlans(context: Context): MutableList<LearnPlanData> {
        val storedJson = MmkvManager.instance.getInstance(context).getString(StringCrypto.s(""), "")
        // A null or blank stored string yields a new empty list instead of passing it to Gson.
        return if (storedJson.orEmpty().isNotBlank()) {
            val type = object : TypeToken<List<LearnPlanData>>() {}.type
            Gson().fromJson(storedJson, type)
        } else {
            mutableListOf()
        }
    }

    fun getPlanLimit(context: Context): Int {
        return MmkvManager.instance.getInstance(context).getInt(StringCrypto.s(""), 0)
    }


    fun recordPlan(context: Context,isPlan: Boolean){
        val date = CalendarUtil.getDate(System.currentTimeMillis())
        // Must run before the putLong below, because it measures the gap from the previously
        // stored date.
        val recentCount = getRecentPlanCount(context)
        val maxPlan = getPlanLimit(context)
        val addCount = recentCount + 1
        // Example: recent count 2 and limit 2 give addCount 3, which is greater than 2, so the
        // extra write happens; with limit 5 it is skipped.
        if (addCount>maxPlan){
            MmkvManager.instance.getInstance(context).putInt(StringCrypto.s(""), addCount)
        }
        MmkvManager.instance.getInstance(context).putInt(StringCrypto.s(""), addCount)
        MmkvManager.instance.getInstance(context).putBoolean(StringCrypto.s("")+date, isPlan)
        MmkvManager.instance.getInstance(context).putLong(StringCrypto.s(""), date)
    }

    fun saveLearnPlans(context: Context,learnPlanList: List<LearnPlanData>){
        // 保存学习计划列表到MMKV
       val dataJson = Gson().toJson(learnPlanList)
        MmkvManager.instance.getInstance(context).putString(StringCrypto.s(""), dataJson)
    }

}
