/*
 * Has a single method so that implementers receive the finished request as one JSONObject.
 */
package unnamed

import org.json.JSONObject

/** Receives a finished request of the business SDK: its HTTP code and reply text in one object. */
interface JsonCallback2 {
    fun callback(json: JSONObject)
}
