/*
 * Wraps Android Log at verbose, debug, info and error levels, writing only while the SDK's logging
 * flag is enabled. The one-argument overloads reuse a fixed default tag.
 */
package unnamed

import android.util.Log
import com.relax.game.business.api.GameBusinessSdk

object AppLogger {
    private val TAG = StringDecoder.encrypt("")

    fun verbose(tag: String, msg: String) {
        if (GameBusinessSdk.isLoggingEnabled) {
            Log.v(tag, msg)
        }
    }

    fun debug(tag: String, msg: String) {
        if (GameBusinessSdk.isLoggingEnabled) {
            Log.d(tag, msg)
        }
    }

    fun info(tag: String, msg: String) {
        if (GameBusinessSdk.isLoggingEnabled) {
            Log.i(tag, msg)
        }
    }

    fun error(tag: String, msg: String) {
        if (GameBusinessSdk.isLoggingEnabled) {
            Log.e(tag, msg)
        }
    }

    /**
     * Delegates with the default tag, so the logging-flag check happens only in the two-argument
     * overload.
     */
    fun verbose(msg: String) {
        verbose(TAG, msg)
    }

    fun debug(msg: String) {
        debug(TAG, msg)
    }

    fun info(msg: String) {
        info(TAG, msg)
    }

    fun error(msg: String) {
        error(TAG, msg)
    }
}
