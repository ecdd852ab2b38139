/*
 * Keeps a per-day work counter, a per-day done mark and two saved flags in the MMKV store obtained
 * through MmkvManager. Day-scoped keys end with the start-of-day timestamp from CalendarUtil, so
 * on a new calendar day they read their defaults: a count of 0 and not done. Nothing here deletes
 * earlier days; their entries are simply no longer read.
 */
package com.torrerix.page_step.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.torrerix.component.util.CalendarUtil
import unnamed.MmkvManager
import unnamed.StringCrypto

class EveryDayWorkViewModel: ViewModel() {

    /**
     * Returns 0 when nothing has been stored under today's key.
     */
    fun getDailyWorkCount(context: Context): Int{
        val today = CalendarUtil.getDayStart(System.currentTimeMillis())
        return MmkvManager.instance.getInstance(context).getInt(StringCrypto.encrypt("") + today, 0)
    }
    fun setWorkSaved(context: Context,isSave:Boolean){
        MmkvManager.instance.getInstance(context).putBoolean(StringCrypto.encrypt("") + StringCrypto.encrypt(""),isSave)
    }
    fun isWorkSaved(context: Context):Boolean{
        return MmkvManager.instance.getInstance(context).getBoolean(StringCrypto.encrypt("") + StringCrypto.encrypt(""),false)
    }
    fun markWorkDoneToday(context: Context) {
        val today = CalendarUtil.getDayStart(System.currentTimeMillis())
        MmkvManager.instance.getInstance(context).putBoolean(StringCrypto.encrypt("") + today, true)
    }
    /**
     * SignInViewmodel clears this flag and the one written by setWorkSaved whenever a streak
     * breaks or wraps past day 7.
     */
    fun isWorkSavedState(context: Context):Boolean{
        return MmkvManager.instance.getInstance(context).getBoolean(StringCrypto.encrypt("") + StringCrypto.encrypt(""),false)
    }
    fun setWorkSavedState(context: Context,isSave:Boolean){
        MmkvManager.instance.getInstance(context).putBoolean(StringCrypto.encrypt("") + StringCrypto.encrypt(""),isSave)
    }
    fun isWorkDoneToday(context: Context): Boolean {
        val today = CalendarUtil.getDayStart(System.currentTimeMillis())
        return MmkvManager.instance.getInstance(context).getBoolean(StringCrypto.encrypt("") + today, false)
    }
    /**
     * Reads the count through getDailyWorkCount and writes count+1 under today's key, so a stored
     * 2 becomes 3 and a day with no entry becomes 1.
     */
    fun incrementDailyWorkCount(context: Context) {
        val count = getDailyWorkCount(context)
        val today = CalendarUtil.getDayStart(System.currentTimeMillis())
        MmkvManager.instance.getInstance(context).putInt(StringCrypto.encrypt("") + today, count+1)
    }

}
