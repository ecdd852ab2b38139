package unnamed

import android.os.SystemClock

/** Drops repeated taps: a tap on a view within the given time of the last one on that view is too fast. */
object ClickFilter {
    private val lastClicks = mutableMapOf<Int, Long>()

    fun isFastClick(intervalMillis: Long, viewId: Int): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastClicks[viewId]
        if (last != null && now - last < intervalMillis) return true
        lastClicks[viewId] = now
        return false
    }
}
