/*
 * Reads and writes the step page's kept values in MMKV: the day's step record as JSON, and a
 * timestamp.
 */
package com.torrerix.page_step.utils

import com.google.gson.Gson
import unnamed.MmkvManager
import com.torrerix.page_step.data.StepCountData
import unnamed.StringCrypto

/** Today's steps as the step page keeps them, and when the payout was last claimed. */
object steps {

    fun getStepNum(): Int {
        val saved = MmkvManager.getInstanceById().getString(StringCrypto.encrypt(""), "")
        if (saved.isNullOrBlank()) return 0
        val data = Gson().fromJson(saved, StepCountData::class.java)
        // Example: a first reading of 5000 and a latest of 5300 give 300 steps today. With nothing
        // saved, the result is 0.
        return data.currentStepCount - data.lastStepCount
    }

    /**
     * Returns 0 when it was never set.
     */
    fun getlastEnterTime(): Long = MmkvManager.getInstanceById().getLong(StringCrypto.encrypt(""), 0L)

    fun setLastEnterTime(timeStamp: Long) {
        MmkvManager.getInstanceById().putLong(StringCrypto.encrypt(""), timeStamp)
    }
}
