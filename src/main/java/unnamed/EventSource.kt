/*
 * Contract for storing a DataObserver and pushing JSONObject events to it.
 */
package unnamed

import org.json.JSONObject

interface EventSource {
    fun setObserver(observer: DataObserver?)
    fun dispatchEvent(data: JSONObject)
    fun removeObserver(observer: DataObserver?)
}
