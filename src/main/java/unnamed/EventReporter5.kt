/*
 * Builds a JSON property object for one of three analytics events and passes it to
 * SensorsTracker.trackEvent, with every key and event name produced by StringDecoder.decode. Draw
 * events also read the shared TorreRixPacketDataManager instance, so the draw count and video flag
 * they carry reflect that state at the moment of the call.
 */
package unnamed

import com.ju.lang.web.page.data.TorreRixPacketDataManager
import org.json.JSONObject

object EventReporter5 {

    fun reportState(state: String) {
        val data = JSONObject()
        data.put(StringDecoder.decode(""), StringDecoder.decode(""))
        data.put(StringDecoder.decode(""), state)
        SensorsTracker.trackEvent(StringDecoder.decode(""), data)
    }

    fun reportDraw(status: String, type: String? = null, point: Int? = null) {
        val data = JSONObject()
        data.put(StringDecoder.decode(""), status)
        data.put(StringDecoder.decode(""), TorreRixPacketDataManager.instance.luckDrawCount)
        // Optional type and point are added only when non-null, so a missing value leaves the key
        // absent rather than storing null.
        if (type != null) {
            data.put(StringDecoder.decode(""), type)
        }
        if (point != null) {
            data.put(StringDecoder.decode(""), point)
        }
        // True only when the current video count exactly equals the next target, e.g. 3 and 3 give
        // true, while 2 against 3 or 4 against 3 give false.
        val isViewVideo =
            TorreRixPacketDataManager.instance.currentVideoCount == TorreRixPacketDataManager.instance.nextTargetVideoCount
        data.put(StringDecoder.decode(""), isViewVideo)
        data.put(StringDecoder.decode(""), StringDecoder.decode(""))
        SensorsTracker.trackEvent(StringDecoder.decode(""), data)
    }

    fun reportReward(
        type: String, point: Int, from: String, ecpm: Int? = null, watch: Boolean? = null
    ) {
        val data = JSONObject()
        data.put(StringDecoder.decode(""), type)
        data.put(StringDecoder.decode(""), point)
        data.put(StringDecoder.decode(""), from)
        // The watch and ecpm entries follow the same rule, written only when the caller supplies
        // them.
        watch?.let { data.put(StringDecoder.decode(""), it) }
        ecpm?.let { data.put(StringDecoder.decode(""), it) }
        data.put(StringDecoder.decode(""), StringDecoder.decode(""))
        SensorsTracker.trackEvent(StringDecoder.decode(""), data)
    }
}
