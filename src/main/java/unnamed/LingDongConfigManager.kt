/*
 * Holds a style list, a parameter map and a new-user day count in memory. They are filled from a
 * JSON copy cached in LingDongPrefs and refreshed over the network when the list is empty or an
 * hour has passed since the last request. loadConfig is the entry point and may hand off to
 * fetchRemoteConfig, which writes the response back to prefs before running the caller's callback.
 * findStyle reads the list and returns null until a load has filled it.
 */
package unnamed

import android.util.Log
import com.google.gson.Gson
import com.valmefen.dong.LingDongSdk
import com.valmefen.dong.data.LingDongData
import com.valmefen.dong.data.LingDongParamConfigData
import com.valmefen.dong.data.LingDongStyleData
import com.relax.game.data.net.RequestNetData
import org.json.JSONObject

object LingDongConfigManager {

    /**
     * Replaced as a whole, never merged, when a loaded config carries a map.
     */
    var paramConfigMap = hashMapOf<String, LingDongParamConfigData>()
        private set
    var userNewDays = 0
        private set
    private var styleConfigList = listOf<LingDongStyleData>()

    // 获取上次请求的时间
    private val lastRequestTime: Long
        get() = LingDongPrefs.getTimeK()
    // 缓存过期时间（1小时 = 3600000毫秒）
    private fun isCacheExpired(): Boolean {
        val currentTime = System.currentTimeMillis()
        val lastRequest = lastRequestTime
        // Example: a request saved 3,599,999 ms ago is still fresh, while one saved 3,600,000 ms
        // ago is expired.
        return (currentTime - lastRequest) >= 1000 * 60 * 60
    }

    // 保存当前请求时间
    private fun saveLastRequestTime(time: Long) {
        LingDongPrefs.setTimeValue(time)
    }

    // 从服务器获取配置并保存
    private fun fetchRemoteConfig(callback: () -> Unit) {
        if (LingDongSdk.isEnabled()) {
            try {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""))
                // The time is saved before sending, so even a failed request holds off the next
                // fetch for an hour.
                saveLastRequestTime(System.currentTimeMillis()) // 更新请求时间
                val jsonObject = JSONObject()
                jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""))
                RequestNetData.request(jsonObject, object : JsonCallback2 {
                    override fun callback(json: JSONObject) {
                        val result = json.optInt(StringDecoder.decode(""))
                        // Only a 2xx code with a non-blank body changes the fields; otherwise the
                        // old values stay and the callback still runs.
                        val success = result in 200..299
                        val response = json.optString(StringDecoder.decode(""), "")
                        if (success && response.isNotBlank()) {
                            var bean = Gson().fromJson(response, LingDongData::class.java)
                            if (bean != null) {
                                val beanStr = Gson().toJson(bean)
                                // Stored as re-serialised JSON of the parsed bean, which
                                // loadConfig later parses back into LingDongData.
                                LingDongPrefs.setDataE(beanStr)
                            }
                            val videoConfig = bean.data
                            if (videoConfig != null) {
                                videoConfig.moduleStyleConfigList?.let {
                                    styleConfigList = it // 确保非 null 时进行赋值
                                }
                                videoConfig.paramConfigMap?.let {
                                    paramConfigMap = it // 确保非 null 时赋值
                                }
                                userNewDays = videoConfig.userNewDays
                            }
                        }
                        // Runs on every response, using userNewDays from this load or an earlier
                        // one.
                        if (userNewDays <= 1) {
                            LingDongPrefs.setTimeD(System.currentTimeMillis())
                        }
                        callback()
                        Log.e(StringDecoder.decode(""), StringDecoder.decode("") + response)
                    }
                })
            } catch (e: Exception) {
                Log.e(StringDecoder.decode(""), StringDecoder.decode("") + e.message)
                e.printStackTrace()
            }

        } else {
            // With the SDK disabled, nothing is fetched and the callback runs at once.
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""))
            callback()
        }
    }

    // 加载配置（带缓存处理）
    fun loadConfig(callback: () -> Unit) {
        // Prefs are parsed only while the in-memory list is empty, so later calls skip this step.
        if (styleConfigList.isEmpty()) {
            val e = LingDongPrefs.getTextE()
            // 本地缓存解析为 LingDongData
            var bean = Gson().fromJson(e, LingDongData::class.java)
            val videoConfig = bean.data
            if (videoConfig != null) {
                videoConfig.moduleStyleConfigList?.let {
                    styleConfigList = it // 确保非 null 时进行赋值
                }
                videoConfig.paramConfigMap?.let {
                    paramConfigMap = it // 确保非 null 时赋值
                }
                userNewDays = videoConfig.userNewDays
            }
        }
        // 没有配置或缓存已过期时从服务器更新，否则直接使用缓存
        if (styleConfigList.isEmpty() || isCacheExpired()) {
            fetchRemoteConfig(callback)
        } else {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""))
            if (userNewDays <= 1) {
                LingDongPrefs.setTimeD(System.currentTimeMillis())
            }
            callback()
        }
    }

    // 查找特定配置项
    fun findStyle(type: String, series: String): LingDongStyleData? {
        // The first match wins when several entries share both keys.
        return styleConfigList.find {
            it.moduleType == type &&
                    it.prdSeries == series
        }
    }
}
