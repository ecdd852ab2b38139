/*
 * View extensions that set skin values through QMUISkinHelper and wrap click handlers with
 * throttling or debouncing. Click state lives in the View's own tags: the last accepted click time
 * for throttling, and one reused DebounceAction for debouncing. Because of this, each view keeps
 * its own timing. Both listeners report every click to SensorsDataAutoTrackHelper, even when the
 * handler is skipped or delayed.
 */
package unnamed

import android.os.SystemClock
import android.view.View
import com.qmuiteam.qmui.R
import com.qmuiteam.qmui.kotlin.DebounceAction
import com.qmuiteam.qmui.skin.QMUISkinHelper
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

//清除单个View换肤
fun View.clearSkin() {
    QMUISkinHelper.setSkinValue(this, "")
}

/**
 * With increment true, a String already stored under the skin tag is loaded first, so block adds
 * to it instead of replacing it. The acquired builder is released after it is applied.
 */
fun View.updateSkin(increment: Boolean = false, block: QMUISkinValueBuilder.() -> Unit) {
    val skinBuilder = QMUISkinValueBuilder.acquire()
    if (increment) {
        val builded = this.getTag(R.id.qmui_skin_value)
        if (builded is String) {
            skinBuilder.convertFrom(builded)
        }
    }
    skinBuilder.block()
    QMUISkinHelper.setSkinValue(this, skinBuilder)
    skinBuilder.release()
}

fun throttledClickListener(wait: Long = 200L, block: (View) -> Unit): View.OnClickListener {
    return View.OnClickListener { v ->
        val now = SystemClock.uptimeMillis()
        // A missing time reads as 0, so the first click passes, and a skipped click leaves the
        // stored time unchanged. With wait 200, clicks at 1000 and 1150 ms run once, and a click
        // at 1250 ms runs again.
        val last = v.getTag(R.id.qmui_click_timestamp) as? Long ?: 0L
        if (now - last > wait) {
            v.setTag(R.id.qmui_click_timestamp, now)
            block.invoke(v)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}

fun View.setThrottledClick(wait: Long = 200L, block: (View) -> Unit) {
    this.setOnClickListener(throttledClickListener(wait, block))
}

fun debouncedClickListener(wait: Long = 200L, block: (View) -> Unit): View.OnClickListener {
    return View.OnClickListener { v: View ->
        var task = v.getTag(R.id.qmui_click_debounce_action) as? DebounceAction
        if (task == null) {
            task = DebounceAction(v, block)
            v.setTag(R.id.qmui_click_debounce_action, task)
        } else {
            // 动态更新 action（对绑定到不同 lambda 的场景也能更新）
            task.block = block
        }
        // Removing the pending post before reposting restarts the delay, so block runs once, wait
        // ms after the last click of a burst.
        v.removeCallbacks(task)
        v.postDelayed(task, wait)
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}

fun View.setDebouncedClick(wait: Long = 200L, block: (View) -> Unit) {
    setOnClickListener(debouncedClickListener(wait, block))
}
