/*
 * Sends state strings to AnalyticsTracker.trackEvent as small JSON payloads. Each of the four
 * reporting methods builds a JSONObject with two decoded keys, one holding a fixed decoded value
 * and the other the caller's state, and sends it under a decoded event name. report only forwards
 * to reportState.
 */
package unnamed

import org.json.JSONObject

object StateReporter {
    /**
     * Returns the object itself, for callers written against an instance accessor.
     */
    val instance: StateReporter get() = this

    fun report(state: String) = reportState(state)

    fun reportState(state: String) {
        val jsonObject = JSONObject().apply {
            put(StringDecoder.encrypt(""), StringDecoder.encrypt(""))
            put(StringDecoder.encrypt(""), state)
        }

        // Nothing here catches errors, so a failure inside trackEvent reaches the caller.
        AnalyticsTracker.trackEvent(StringDecoder.encrypt(""), jsonObject)
    }

    fun reportStatusUpdate(state: String) {
        val jsonObject = JSONObject().apply {
            put(StringDecoder.encrypt(""), StringDecoder.encrypt(""))
            put(StringDecoder.encrypt(""), state)
        }
        AnalyticsTracker.trackEvent(StringDecoder.encrypt(""), jsonObject)
    }

    fun reportStatusChange(state: String) {
        val jsonObject = JSONObject().apply {
            put(StringDecoder.encrypt(""), StringDecoder.encrypt(""))
            put(StringDecoder.encrypt(""), state)
        }
        AnalyticsTracker.trackEvent(StringDecoder.encrypt(""), jsonObject)
    }

    fun reportStatusSync(state: String) {
        val jsonObject = JSONObject().apply {
            put(StringDecoder.encrypt(""), StringDecoder.encrypt(""))
            put(StringDecoder.encrypt(""), state)
        }
        AnalyticsTracker.trackEvent(StringDecoder.encrypt(""), jsonObject)
    }
}
