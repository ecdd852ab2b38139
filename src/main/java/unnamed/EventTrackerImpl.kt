/*
 * Routes two named result events to SensorsTracker. For the first event it also keeps per-target
 * counts in SensorDataStore and sends a summary to AnalyticsTracker2.
 */
package unnamed

import android.content.Context
import org.json.JSONObject

class EventTrackerImpl : ListItemType {

    /**
     * Maps codes -1 through 6 to decoded labels, and any other code yields an empty label.
     */
    private fun getEventTypeName(type: Int): String {
        return when (type) {
            -1 -> StringDecoder.decode("")
            0 -> StringDecoder.decode("")
            1 -> StringDecoder.decode("")
            2 -> StringDecoder.decode("")
            3 -> StringDecoder.decode("")
            4 -> StringDecoder.decode("")
            5 -> StringDecoder.decode("")
            6 -> StringDecoder.decode("")
            else -> ""
        }
    }

    override fun onResult(context: Context, eventName: String, bundle: JSONObject) {
        if (eventName == StringDecoder.decode("")) {
            SensorsTracker.trackEvent(StringDecoder.decode("") , bundle)

            val targetId = bundle.opt(StringDecoder.decode(""))
            val dataStore = SensorDataStore
            // The flag is read before it is set to false, so isFirstTime reflects the stored state
            // from before this event.
            val isFirstTime = dataStore.getFlag(StringDecoder.decode("") + targetId)
            dataStore.putFlag(StringDecoder.decode("") + targetId, false)

            // The per-target count is read, incremented and written back, so the value sent below
            // includes this event.
            var occurrenceCount = dataStore.getInt(StringDecoder.decode("") + targetId)
            occurrenceCount++
            dataStore.putInt(StringDecoder.decode("") + targetId, occurrenceCount)

            // optInt yields 0 when the key is missing, and that maps to the label for code 0.
            val traceEvent = bundle.optInt(StringDecoder.decode(""));
            val traceType = getEventTypeName(traceEvent)
            val analyticParam = JSONObject()
            analyticParam.put(StringDecoder.decode("") , targetId)
            analyticParam.put(StringDecoder.decode("") , traceType)
            analyticParam.put(StringDecoder.decode("") , bundle.optDouble(StringDecoder.decode("")))
            analyticParam.put(StringDecoder.decode("") , isFirstTime)
            analyticParam.put(StringDecoder.decode("") , occurrenceCount)
            AnalyticsTracker2.track(analyticParam)
        } else if (eventName == StringDecoder.decode("")) {
            SensorsTracker.trackEvent(StringDecoder.decode("") , bundle)
        }
    }

}
