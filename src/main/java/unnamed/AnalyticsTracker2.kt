package unnamed

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

object AnalyticsTracker2 {

    fun reportActivityStatus(activityStatus: String) {
        val obj = JSONObject()
        obj.put(StringDecoder.encrypt(""), activityStatus)
        SensorsTracker.trackEvent(StringDecoder.encrypt(""), obj)
    }

    fun reportActivity(activity: String) {
        val obj = JSONObject()
        obj.put(StringDecoder.encrypt(""), activity)
        SensorsTracker.trackEvent(StringDecoder.encrypt(""), obj)
    }

    fun reportTitle(title: String) {
        val obj = JSONObject()
        obj.put(StringDecoder.encrypt(""), title)
        SensorsTracker.trackEvent(StringDecoder.encrypt(""), obj)
    }

    fun registerSuperProperties2(json: JSONObject) {
        SensorsDataAPI.sharedInstance().registerSuperProperties(json)
    }

    fun track(json: JSONObject) {
        SensorsTracker.trackEvent(StringDecoder.encrypt(""), json)
    }

    fun trackPush(activityStatus: String, pushTitle: String, isPicture: Boolean, isMusic: Boolean, pushTime: Int? = null, openTime: Int? = null) {
        val obj = JSONObject()
        obj.put(StringDecoder.encrypt(""), activityStatus)
        obj.put(StringDecoder.encrypt(""), pushTitle)
        obj.put(StringDecoder.encrypt(""), isPicture)
        obj.put(StringDecoder.encrypt(""), isMusic)
        if (pushTime != null) obj.put(StringDecoder.encrypt(""), pushTime)
        if (openTime != null) obj.put(StringDecoder.encrypt(""), openTime)
        SensorsTracker.trackEvent(StringDecoder.encrypt(""), obj)
    }
}
