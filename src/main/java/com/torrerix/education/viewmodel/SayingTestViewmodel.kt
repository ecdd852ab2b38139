/*
 * Keeps the state of one sayings test session: two wall-clock stopwatches (one for single clicks,
 * one for laps), a selection into the loaded sayings, and a per-day counter stored through
 * MmkvManager. Each timer method adds the time since its own start field, then moves that start to
 * now. segmentStart and lapStart must therefore be set before the first call. The remaining fields
 * are plain holders that callers read and write directly.
 */
package com.torrerix.education.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel

import com.torrerix.component.util.CalendarUtil
import com.torrerix.education.data.SayingData
import com.torrerix.education.data.SayingItemData

import unnamed.MmkvManager
import unnamed.StringCrypto

class SayingTestViewmodel : ViewModel() {
    var cursor: Int = 0
    var segmentStart = 0L  // click 单段起点
    var lapStart = 0L  // lap 组起点
    var elapsedTime = 0L  // click 累计毫秒
    var lapTotal = 0L  // 所有 lap 组累计毫秒
    var lapCount = 0  // lap 计数
    var clickCount = 0
    /**
     * -1 means nothing is selected, and getSelectedText treats it as the only invalid index.
     */
    var selectedIndex: Int = -1
    var sayings: List<SayingData> = ArrayList()

    /**
     * Adds the interval since segmentStart to elapsedTime and restarts the segment at the same
     * instant, so time between clicks is neither lost nor counted twice. Example: segmentStart
     * 1000 with clicks at 1400 and 2100 gives elapsedTime 1100 and clickCount 2. If segmentStart
     * is still 0, the first delta is the whole epoch time.
     */
    fun recordClick() {
        val now = System.currentTimeMillis()
        elapsedTime += now - segmentStart
        segmentStart = now
        clickCount++
    }

    /**
     * Works like recordClick but on lapStart and lapTotal, so lap and click timing run
     * independently. When lapCount is above zero, lapTotal divided by lapCount gives the mean lap.
     */
    fun recordLap() {
        val now = System.currentTimeMillis()
        lapTotal += now - lapStart
        lapStart = now
        lapCount++
    }

    fun getSelectedText(): String {
        // Only an empty list and -1 are guarded, so any other index must be below sayings.size or
        // the lookup throws. A null part2 also yields an empty string.
        return if (sayings.isNotEmpty() && selectedIndex != -1) {
            sayings[selectedIndex].part2 ?: ""
        } else {
            ""
        }
    }

    // 按天累加并保存计数
    fun incrementDailyCount(context: Context): Int {
        // Every time within the same calendar day maps to one value here, which then serves as the
        // day part of the storage key.
        val today = CalendarUtil.startOfDay(System.currentTimeMillis())

        // Reading and writing use the same key, so the stored value is today's running count. A
        // missing key reads as 0, so the first call of a day returns 1 and later calls return 2, 3
        // and so on. A new day gives a new key and starts again at 1.
        val count = MmkvManager.getInstance(context)
            .getInt("${StringCrypto.encrypt("")}$today", 0) + 1
        MmkvManager.getInstance(context)
            .putInt("${StringCrypto.encrypt("")}$today", count)
        return count
    }

    /**
     * Built once when the view model is created, and declared as List, so callers cannot change it
     * through this property.
     */
    val labels: List<String> = mutableListOf(
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt(""),
        StringCrypto.encrypt("")
    )
    /**
     * Uses the same -1 convention as selectedIndex for no entry.
     */
    var pendingIndex = -1
    var items: List<SayingItemData> = ArrayList()
    var timing = false
    var title = ""
    /**
     * Set when the view model is constructed, not when a test begins, so a caller that needs a
     * later start must overwrite it.
     */
    var startTime = System.currentTimeMillis()
}
