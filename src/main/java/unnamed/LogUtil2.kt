/*
 * Logs errors only when SdkConfig2.debugMode is set, with the tag prefixed by
 * StringDecoder.encrypt output.
 */
package unnamed

import android.util.Log

object LogUtil2 {
    fun logError(msg: String, tag: String? = "") {
        if (SdkConfig2.debugMode) {
            Log.e(StringDecoder.encrypt("") + tag, msg)
        }
    }
}
