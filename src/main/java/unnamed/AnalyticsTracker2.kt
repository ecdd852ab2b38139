/*
 * Builds small JSON property objects from caller-supplied values and hands each one, with an event
 * name from StringDecoder.encrypt, to SensorsTracker.trackEvent. The object keeps no state, and
 * every property key and event name is produced by StringDecoder.encrypt. registerSuperProperties2
 * is the only method that calls the Sensors Data SDK directly, registering the given JSON on its
 * shared instance.
 */
package unnamed

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

object AnalyticsTracker2 {

    fun reportActivityStatus(activityStatus: String) {
        val properties = JSONObject()
        properties.put(StringDecoder.encrypt(""), activityStatus)
        SensorsTracker.trackEvent(StringDecoder.encrypt(""), properties)
    }

    fun reportActivity(activity: String) {
        val properties = JSONObject()
        properties.put(StringDecoder.encrypt(""), activity)
        SensorsTracker.trackEvent(StringDecoder.encrypt(""), properties)
    }

    fun reportTitle(title: String) {
        val properties = JSONObject()
        properties.put(StringDecoder.encrypt(""), title)
        SensorsTracker.trackEvent(StringDecoder.encrypt(""), properties)
    }

    fun registerSuperProperties2(json: JSONObject) {
        SensorsDataAPI.sharedInstance().registerSuperProperties(json)
    }

    /**
     * Passes the caller's JSON through unchanged as the event's properties.
     */
    fun track(json: JSONObject) {
        SensorsTracker.trackEvent(StringDecoder.encrypt(""), json)
    }

    fun trackPush(activityStatus: String, pushTitle: String, isPicture: Boolean, isMusic: Boolean, pushTime: Int? = null, openTime: Int? = null) {
        val properties = JSONObject()
        properties.put(StringDecoder.encrypt(""), activityStatus)
        properties.put(StringDecoder.encrypt(""), pushTitle)
        properties.put(StringDecoder.encrypt(""), isPicture)
        properties.put(StringDecoder.encrypt(""), isMusic)
        // pushTime and openTime are optional; when either is null, its key is left out of the JSON
        // entirely rather than stored as null.
        if (pushTime != null) properties.put(StringDecoder.encrypt(""), pushTime)
        if (openTime != null) properties.put(StringDecoder.encrypt(""), openTime)
        SensorsTracker.trackEvent(StringDecoder.encrypt(""), properties)
    }
}
