/*
 * Runs a stopwatch on the main thread and publishes the elapsed time as a formatted string through
 * LiveData. toggleTimer either records a start point from SystemClock.elapsedRealtime and posts
 * ticker, or removes ticker's pending callbacks. While running is true, ticker calls updateElapsed
 * and reposts itself every 10 ms.
 */
package com.torrerix.tool.viewmodel

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.Locale
import java.util.concurrent.TimeUnit
import unnamed.StringCrypto

class ScreenRecordViewModel : ViewModel() {

    private var baseTime: Long = 0
    private var running: Boolean = false
    private val mutableElapsed: MutableLiveData<String> = MutableLiveData()

    val elapsed: LiveData<String> = mutableElapsed
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Checks running before doing anything, so a tick that was already queued when the timer
     * stopped exits without updating or rescheduling.
     */
    private var ticker = object : Runnable {
        override fun run() {
            if (running) {
                updateElapsed()
                handler.postDelayed(this, 10)
            }
        }
    }

    /**
     * Fills the format with whole hours, the minutes remainder and the seconds remainder; for
     * example, 3,725,000 ms gives 1, 2 and 5.
     */
    private fun formatElapsed(millis:Long) = String.format(
        Locale.getDefault(),
        (StringCrypto.decrypt("")),
        TimeUnit.MILLISECONDS.toHours(millis),
        TimeUnit.MILLISECONDS.toMinutes(millis) % 60L,
        TimeUnit.MILLISECONDS.toSeconds(millis) % 60L
    )

    fun updateElapsed() {
        val currentTime = SystemClock.elapsedRealtime()
        val elapsedMills = currentTime - baseTime
        mutableElapsed.value = formatElapsed(elapsedMills)
    }

    fun toggleTimer() {
        running = !running
        if (running) {
            // Every start resets the base, so the display restarts from zero instead of resuming
            // the earlier count.
            baseTime = SystemClock.elapsedRealtime()
            handler.post(ticker)
        } else {
            handler.removeCallbacks(ticker)
        }
    }
}
