/*
 * Runs one shared countdown on the main looper: a self-reposting runnable reports the remaining
 * time, subtracts delayTime and ticks again until time runs out or stop clears the flag, then
 * calls callbackFinish.
 */
package unnamed

import android.os.Handler
import android.os.Looper

object CountdownTimer {
    private var handler: Handler? = null
    private var duration: Long = 0L
    private var isRunning: Boolean = false

    fun start(duration: Long, delayTime : Long,
              callbackFinish: () -> Unit, callbackUpdate: (Long) -> Unit) {
        this.duration = duration
        this.handler = Handler(Looper.getMainLooper())
        isRunning = true

        val runnable = object : Runnable {
            override fun run() {
                // With duration 3000 and delayTime 1000, updates report 3000, 2000 and 1000, then
                // the fourth run sees 0 and finishes.
                if (this@CountdownTimer.duration > 0 && isRunning) {
                    callbackUpdate(this@CountdownTimer.duration)
                    this@CountdownTimer.duration -= delayTime
                    handler?.postDelayed(this, delayTime)
                } else {
                    isRunning = false
                    callbackFinish()
                }
            }
        }

        handler?.post(runnable)
    }

    /**
     * Also drops every message queued on this handler, including the pending tick.
     */
    fun stop() {
        isRunning = false
        handler?.removeCallbacksAndMessages(null)
    }
}
