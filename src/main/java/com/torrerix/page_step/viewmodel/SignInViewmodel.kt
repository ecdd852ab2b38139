/*
 * Tracks a sign-in streak of up to seven days, plus per-day sign-in marks, in MMKV through
 * MmkvManager. The streak is stored as a day number together with the start-of-day timestamp of
 * the last recorded sign-in. getSignInDay derives the shown streak from both, returning 0 after a
 * missed day and 7 right after a full cycle. advanceSignInStreak moves the number forward and
 * wraps it to 0 past day 7, clearing the two work flags in EveryDayWorkViewModel, as a missed day
 * also does.
 */
package com.torrerix.page_step.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.torrerix.component.util.CalendarUtil
import unnamed.MmkvManager
import unnamed.StringCrypto
import unnamed.TimeUtils

class SignInViewmodel : ViewModel() {
    /**
     * dayGap compares two day starts; a gap of 1 means the last sign-in was yesterday, so the
     * streak continues. When no time was ever recorded, the last sign-in reads as its default of
     * 0L.
     */
    fun getSignInDay(context: Context): Int {
        val today = CalendarUtil.getDayStart(System.currentTimeMillis())
        val map = MmkvManager.instance.getInstance(context)
        val signDay = map.getInt(StringCrypto.encrypt(""), 0)
        val dayGap = TimeUtils.daysBetweenStamps(getLastSignInTime(context), today)

        // A missed day breaks the streak
        if (dayGap > 1) {
            // A fresh EveryDayWorkViewModel is built only to reach its storage methods. It keeps
            // no state of its own, so it is not tied to any lifecycle.
            val workModel = EveryDayWorkViewModel()
            workModel.setWorkSavedState(context,false)
            workModel.setWorkSaved(context,false)
            // Returning 0 does not change the stored day number; the reset is stored only when
            // advanceSignInStreak later writes a value.
            return 0
        }
        // Counter reset to 0 by today's sign-in means the 7-day cycle was just completed
        if (signDay == 0 && getLastSignInTime(context)==CalendarUtil.getDayStart(System.currentTimeMillis())) {
            return 7
        }
        return signDay
    }

    fun getSignInCount(context: Context): Int {
        val mmkv = MmkvManager.instance.getInstance(context)
        return mmkv.getInt(StringCrypto.encrypt(""), 0)
    }

    fun isSignedInToday(context: Context): Boolean {
        val today = CalendarUtil.getDayStart(System.currentTimeMillis())
        val mmkv = MmkvManager.instance.getInstance(context)
        return mmkv.getBoolean(StringCrypto.encrypt("") + today, false)
    }

    fun hasSignedInToday(context: Context): Boolean {
        val today = CalendarUtil.getDayStart(System.currentTimeMillis())
        val mmkv = MmkvManager.instance.getInstance(context)
        return mmkv.getBoolean(StringCrypto.encrypt("") + today, false)
    }
    fun markSignedInToday(context: Context) {
        val today = CalendarUtil.getDayStart(System.currentTimeMillis())
        val mmkv = MmkvManager.instance.getInstance(context)
        mmkv.putBoolean(StringCrypto.encrypt("") + today, true)
    }
    fun incrementSignInCount(context: Context) {
        val count = getSignInCount(context)
        val mmkv = MmkvManager.instance.getInstance(context)
        mmkv.putInt(StringCrypto.encrypt(""), count+1)
    }
    fun markSignedIn(context: Context) {
        val today = CalendarUtil.getDayStart(System.currentTimeMillis())
        val mmkv = MmkvManager.instance.getInstance(context)
        mmkv.putBoolean(StringCrypto.encrypt("") + today, true)
    }
    /**
     * Stores the day start rather than the current time, so the comparison with
     * CalendarUtil.getDayStart in getSignInDay can use exact equality.
     */
    fun recordSignInTime(context: Context) {
        val today = CalendarUtil.getDayStart(System.currentTimeMillis())
        val mmkv = MmkvManager.instance.getInstance(context)
        mmkv.putLong(StringCrypto.encrypt(""), today)
    }
    fun getLastSignInTime(context: Context): Long {
        val mmkv = MmkvManager.instance.getInstance(context)
        return mmkv.getLong(StringCrypto.encrypt(""), 0L)
    }
    fun setSignInDay(context: Context, day: Int) {
        val mmkv = MmkvManager.instance.getInstance(context)
        mmkv.putInt(StringCrypto.encrypt(""), day)
    }
    /**
     * Stored day 3, signed yesterday, gives 3, so 4 is stored. Stored 7 gives 8, which wraps to 0,
     * and getSignInDay then reports 7 once recordSignInTime has stored today. After a missed day
     * getSignInDay gives 0, so 1 is stored.
     */
    fun advanceSignInStreak(context: Context) {
        val currentDay = getSignInDay(context)
        val nextDay = currentDay + 1
        var finalDay = nextDay
        if (nextDay > 7) {
            val workModel = EveryDayWorkViewModel()
            workModel.setWorkSavedState(context,  false)
            workModel.setWorkSaved(context,  false)
            finalDay = 0
        }
        setSignInDay(context, finalDay)
    }

}
