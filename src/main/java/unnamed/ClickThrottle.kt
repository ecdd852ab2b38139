/*
 * Throttles actions per integer id by elapsed time and wraps a click with a flag. All state lives
 * in this object and is shared by every caller.
 */
package unnamed

object ClickThrottle {
    private val lastTimeMap = mutableMapOf<Int, Long>().apply {
        put(0, 0)
    }
    private var clickEnabled: Boolean = true

    fun isIntervalElapsed(interval: Long = 1000, id: Int): Boolean {
        val lastTime = lastTimeMap[id] ?: 0
        val currentTime = System.currentTimeMillis()
        // A call passes only once interval has elapsed; with the last time at 1000, now at 1500
        // and interval 1000, it returns false. An unseen id starts at 0, so its first call passes.
        if (currentTime - lastTime >= interval) {
            lastTimeMap[id] = currentTime
            return true
        }
        return false
    }

    fun runClickOnce(click: () -> Unit, complete: () -> Unit) {
        if (clickEnabled) {
            click.invoke()
            clickEnabled = false
        }
        // complete always runs, and the flag ends true whether or not click ran.
        complete.invoke()
        clickEnabled = true
    }
}
