/*
 * Logs under a fixed tag; a null message is written as an empty string.
 */
package unnamed

import android.util.Log

/** Debug log of the push and ad services. */
object DebugLogger {
    private const val TAG = "DebugLogger"

    @JvmStatic
    fun logDebug(message: String?) {
        Log.d(TAG, message ?: "")
    }
}
