/*
 * Builds JSON payloads from the caller's values and hands them to SensorsTracker, either as
 * tracked events or as a one-time profile update.
 */
package unnamed

import com.obraren.game.commongamenew.data.LocalDataManager
import org.json.JSONObject

object AnalyticsReporter {
    fun trackEvent(name: String, style: String? = null, state: String) {
        val extra = JSONObject()
        extra.put(StringDecoder.encrypt(""), name)
        // A null style is left out of the payload rather than stored, and time is handled the same
        // way in trackStatus.
        if (style != null) extra.put(StringDecoder.encrypt(""), style)
        extra.put(StringDecoder.encrypt(""), state)
        SensorsTracker.trackEvent(StringDecoder.encrypt(""), extra)
    }

    fun trackNewUserTab(tab: String) {
        // The tab is reported only while LocalDataManager.newUserState is true, and the flag is
        // cleared first, so later calls send nothing.
        if (LocalDataManager.newUserState) {
            LocalDataManager.newUserState = false
            val extra = JSONObject()
            extra.put(StringDecoder.encrypt(""), tab)
            SensorsTracker.setProfile(extra, true)
        }
    }

    fun trackStatus(status: String, content: String, time: String? = null) {
        val extra = JSONObject()
        extra.put(StringDecoder.encrypt(""), status)
        extra.put(StringDecoder.encrypt(""), content)
        if (time != null) extra.put(StringDecoder.encrypt(""), time)
        SensorsTracker.trackEvent(StringDecoder.encrypt(""), extra)
    }
}
