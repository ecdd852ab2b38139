/*
 * Writes error-level log messages under a tag from StringCrypto.encrypt, optionally followed by a
 * caller-supplied suffix.
 */
package unnamed

import android.util.Log

object ErrorLogger2 {
    private val tag = StringCrypto.encrypt("")

    fun logError(msg: String) {
        Log.e(tag, msg)
    }

    fun logErrorWithTag(subTag: String, content: String) {
        Log.e(StringCrypto.encrypt("") + subTag, content)
    }
}
