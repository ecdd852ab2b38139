/*
 * Forwards messages to android.util.Log at debug, info, error or verbose level, but only while
 * DebugConfig.isDebugEnabled() returns true. The overloads without a tag share one tag, which is
 * computed once.
 */
package unnamed

import android.util.Log

object Logger4 {
    
    /**
     * Computed once, when the object is first used, and reused by every call that takes no tag.
     */
    private val logTag = StringCrypto.encrypt("")
    
    fun logDebug(message: String) {
        logDebugWithTag(logTag, message)
    }
    
    fun logDebugWithTag(tag: String, message: String) {
        // When this is false, the message is dropped, but the caller has still built the string.
        if (DebugConfig.isDebugEnabled()) {
            Log.d(tag, message)
        }
    }

    fun logInfo(tag: String, message: String) {
        if (DebugConfig.isDebugEnabled()) {
            Log.i(tag, message)
        }
    }

    fun logInfo(message: String) {
        logInfo(logTag, message)
    }

    fun logError(message: String) {
        logErrorWithTag(logTag, message)
    }
    
    fun logErrorWithTag(tag: String, message: String) {
        if (DebugConfig.isDebugEnabled()) {
            Log.e(tag, message)
        }
    }
    
    fun logVerbose(message: String) {
        logVerboseWithTag(logTag, message)
    }

    fun logVerboseWithTag(tag: String, message: String) {
        if (DebugConfig.isDebugEnabled()) {
            Log.v(tag, message)
        }
    }
}
