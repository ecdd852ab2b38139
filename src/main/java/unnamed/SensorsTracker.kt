/*
 * Wraps the SensorsDataAPI shared instance: it registers common super properties and user profile
 * fields, turns on auto tracking and sends events. Every trackEvent call first passes
 * shouldFilterEvent, which drops events that match server rules. requestFilterRules fetches those
 * rules and saves them both in filterData and in SensorDataStore. shouldFilterEvent loads them
 * from the store on first use if no fetch has filled the cache yet.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson
import com.relax.game.business.api.GameBusinessSdk
import com.relax.game.business.data.SensorFilterData
import com.relax.game.data.net.RequestNetData
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONException
import org.json.JSONObject

object SensorsTracker {

    /**
     * DEBUG_VALUE and RELEASE_VALUE are the two results that getModeValue chooses between.
     */
    @JvmField
    val DEBUG_VALUE = StringDecoder.decode("")
    @JvmField
    val RELEASE_VALUE = StringDecoder.decode("")
    /**
     * Cached rule set, where null means not yet loaded or nothing stored.
     */
    private var filterData: SensorFilterData.Data? = null

    /**
     * Returns true when the event should be dropped. Some rule for this event name must pass its
     * day threshold and then either have no profile groups or have a group that the properties
     * satisfy.
     */
    private fun shouldFilterEvent(event: String, properties: JSONObject?): Boolean {
        if (filterData == null) {
            filterData = SensorDataStore.getSensorFilterData()
        }
        if (filterData == null) {
            return false
        }

        val ruleList = filterData!!.map?.get(event) ?: return false

        for (it in ruleList) {
            val requiredDays = it.userInitDays
            val profileRuleList = it.profileList
            // Called once for each rule examined, and a rule whose userInitDays exceeds the
            // returned value is skipped.
            val currentDays = SensorDataStore.setLastCheckDayAdd1()
            if (currentDays < requiredDays) {
                continue
            }

            // A rule with no profile groups drops every event that reaches it, whatever its
            // properties.
            if (profileRuleList.isNullOrEmpty()) {
                return true
            }

            // Without properties no group can be checked, so the event is kept and later rules are
            // not tried.
            if (properties == null) {
                return false
            }

            // A group passes only if at least one rule matched and none failed. Rules with blank
            // names and rules with unknown terms leave isSatisfy unchanged, so a group made only
            // of those fails.
            for (profileRules in profileRuleList) {
                // 至少一条规则命中且没有规则失败才算满足
                var isSatisfy = false;
                for(rule in profileRules) {
                    val propertyName = rule.name
                    val ruleTerm = rule.rule
                    val ruleValueList = rule.list
                    if (propertyName.isNullOrBlank()){
                        continue
                    }
                    // A missing property fails the whole group, even after earlier matches.
                    if (!properties.has(propertyName)) {
                        isSatisfy = false
                        break
                    }
                    // optString turns numbers into text, so list values are compared as strings:
                    // {a: 2} matches a list containing "2".
                    val propertyValue = properties.optString(propertyName, "")
                    when (ruleTerm) {
                        StringDecoder.decode("") -> {
                            if (!(ruleValueList != null && ruleValueList.isNotEmpty() && ruleValueList.contains(propertyValue))){
                                isSatisfy = false
                                break
                            }
                            isSatisfy = true
                        }
                        StringDecoder.decode("") -> {
                            if (propertyValue.isNullOrBlank()){
                                isSatisfy = false
                                break
                            }
                            isSatisfy = true
                        }
                    }
                }
                if (isSatisfy){
                    return true
                }
            }

        }

        return false
    }

    /**
     * Super properties are attached to every later event, and if a put throws, the keys already
     * added are still registered.
     */
    fun initCommonProperties(context: Context) {
        val prop = JSONObject()
        try {
            prop.put(StringDecoder.decode("") , GameBusinessSdk.GJGetActiveVersionName())
            prop.put(StringDecoder.decode("") , DeviceInfo2.getModel())
            prop.put(StringDecoder.decode("") , RomUtils2.getRomDisplay())
            prop.put(StringDecoder.decode("") , DeviceIdProvider2.getChannel(context, GameBusinessSdk.getActiveChannelCode()))
            prop.put(StringDecoder.decode("") , DeviceIdProvider2.getDeviceId(context))
            prop.put(StringDecoder.decode("") , DeviceIdProvider2.getLastDigit(context))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        SensorsDataAPI.sharedInstance().registerSuperProperties(prop)
    }

    fun enableAutoTrack2() {
        try {
            val eventList: MutableList<SensorsDataAPI.AutoTrackEventType> =
                ArrayList<SensorsDataAPI.AutoTrackEventType>()
            eventList.add(SensorsDataAPI.AutoTrackEventType.APP_START)
            eventList.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN)
            SensorsDataAPI.sharedInstance().enableAutoTrack(eventList)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets the same six fields as user profile values rather than as per-event properties.
     */
    fun initProfile(context: Context) {
        ErrorLogger2.logError(StringDecoder.decode(""))
        val profile = JSONObject()
        try {
            profile.put(StringDecoder.decode("") , GameBusinessSdk.GJGetActiveVersionName())
            profile.put(StringDecoder.decode("") , DeviceInfo2.getModel())
            profile.put(StringDecoder.decode("") , RomUtils2.getRomDisplay())
            profile.put(StringDecoder.decode("") , DeviceIdProvider2.getChannel(context, GameBusinessSdk.getActiveChannelCode()))
            profile.put(StringDecoder.decode("") , DeviceIdProvider2.getDeviceId(context))
            profile.put(StringDecoder.decode("") , DeviceIdProvider2.getLastDigit(context))
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        SensorsDataAPI.sharedInstance().profileSet(profile)
    }

    /**
     * With isSetOnce, existing profile values are kept; otherwise they are overwritten.
     */
    fun setProfile(properties: JSONObject?, isSetOnce: Boolean) {
        if (isSetOnce) {
            SensorsDataAPI.sharedInstance().profileSetOnce(properties)
        } else {
            SensorsDataAPI.sharedInstance().profileSet(properties)
        }
    }

    fun trackEvent(name: String, properties: JSONObject?) {
        // Filtered events return silently, and a null properties object uses the track overload
        // without properties.
        if (shouldFilterEvent(name, properties)){
            return;
        }
        if (properties == null) {
            SensorsDataAPI.sharedInstance().track(name)
        } else {
            SensorsDataAPI.sharedInstance().track(name, properties)
        }
    }

    fun getModeValue(isDebug: Boolean): String {
        if (isDebug) {
            return DEBUG_VALUE
        } else {
            return RELEASE_VALUE
        }
    }

    fun requestFilterRules(){
        val jsonObject = JSONObject().apply {
            put(StringDecoder.decode("") , StringDecoder.decode("") )
        }
        RequestNetData.doPost(jsonObject,object : JsonCallback2{
            override fun callback(json: JSONObject) {
                val code: Int = json.optInt(StringDecoder.decode(""))
                var filterJson: String =json.optString(StringDecoder.decode("") , "")
                var isHttpOk = if (200 <= code && 299 >= code) true else false;
                // Codes 200 through 299 inclusive count as success, and a blank body is ignored.
                if (isHttpOk && filterJson.isNotBlank()){
                    try {
                        val resp: SensorFilterData? = Gson().fromJson(filterJson, SensorFilterData::class.java)
                        resp?.let {
                            // Only a parsed code of 0 replaces the rules, so parse failures and
                            // other codes leave the previous rules in place.
                            if (it.code == 0) {
                                filterData = it.data
                                SensorDataStore.setSensorFilterData(it.data)
                            }
                        }
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
            }
        })
    }
}
