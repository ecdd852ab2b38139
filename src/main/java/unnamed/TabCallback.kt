/*
 * One call per event type name; what goes into the payload is up to the implementation.
 */
package unnamed

import org.json.JSONObject

/** The tab host's side of a tab page: builds the JSON payload a tab is sent, for the given event type. */
interface TabCallback {
    fun createPayload(type: String): JSONObject
}
