/*
 * Counts tick calls and, once more than a second has passed since the last report, logs the count
 * and starts a new window.
 */
package unnamed

import android.util.Log

class EventRateLogger() {
    private var count = 0
    private var lastLogTime = System.currentTimeMillis()
    fun tick() {
        count++
        val now = System.currentTimeMillis()
        if (now - lastLogTime > 1000) {
            Log.d(decode(""), decode("") + count)
            count = 0
            lastLogTime = now
        }
    }
}
