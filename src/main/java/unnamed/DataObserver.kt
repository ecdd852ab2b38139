/*
 * Each event arrives as one JSONObject through the single onEvent method.
 */
package unnamed

import org.json.JSONObject

/** Receives the events an [EventSource] dispatches. */
interface DataObserver {
    fun onEvent(data: JSONObject)
}
