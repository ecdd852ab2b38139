/*
 * Keeps one process-wide record of the last tap. A tap is too fast only if it repeats the last
 * view's id within the interval.
 */
package unnamed

import android.os.SystemClock

/** Drops repeated taps: a tap on the same view within the given time of the last one counts as too fast. */
object ClickFilter {
    private var lastId = 0
    private var lastTime = 0L

    fun isFastClick(intervalMillis: Long, viewId: Int): Boolean {
        val now = SystemClock.elapsedRealtime()
        // Every call updates the record, so a refused tap also restarts the interval.
        val fast = viewId == lastId && now - lastTime < intervalMillis
        lastId = viewId
        lastTime = now
        return fast
    }
}
