/*
 * Provides two click-listener helpers: one drops clicks that arrive within delay ms of the last
 * handled click, the other drops clicks while a gate the handler controls is closed. Both report
 * every click to SensorsDataAutoTrackHelper, whether it was dropped or handled.
 */
package unnamed

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

fun View.setThrottledClickListener(
    delay: Long = 0L,
    onClick: (View) -> Unit
) {
    // The clock starts at setup, so with a positive delay a click that comes within delay ms of
    // installation is also dropped.
    var lastClickTime = System.currentTimeMillis()
    this.setOnClickListener {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime < delay) {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            return@setOnClickListener
        }
        onClick(it)
        // The timestamp is taken after onClick returns, so the window counts from the end of the
        // handler.
        lastClickTime = System.currentTimeMillis()
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
}

fun View.setGatedClickListener(onClick: (TaskCallback, View) -> Unit) {
    var isReadyForClick = true

    // The gate only closes when onClick calls onReady and reopens on complete; until onReady is
    // called, no click is blocked.
    val gate = object : TaskCallback {
        override fun onReady() {
            isReadyForClick = false
        }

        override fun complete() {
            isReadyForClick = true
        }
    }

    this.setOnClickListener {
        if (!isReadyForClick) {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            return@setOnClickListener
        }
        onClick(gate, it)
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
}
