/*
 * Sends Runnables to the main thread through ThreadUtils, immediately or after a delay, and cancel
 * removes pending callbacks from ThreadUtils' main Handler.
 */
package unnamed

import android.os.Handler
import com.blankj.utilcode.util.ThreadUtils

object UiThreadHelper {

    fun postDelayed(runnable: Runnable, delayTime: Long) {
        ThreadUtils.runOnUiThreadDelayed(runnable, delayTime)
    }

    fun post(runnable: Runnable) {
        ThreadUtils.runOnUiThread(runnable)
    }

    fun cancel(runnable: Runnable) {
        val mainHandler: Handler = ThreadUtils.getMainHandler()
        // Matching is by Runnable identity, so callers must keep the instance they posted.
        mainHandler.removeCallbacks(runnable)
    }
}
