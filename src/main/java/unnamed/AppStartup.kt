/*
 * Starts the ad SDK through AppContext and reads one JSON string kept in preferences. init calls
 * the callback on the caller's thread before it returns, reporting isSdkInitialized with code 0
 * and an empty message. isActive and isInHostList both depend on readStoredValue.
 */
package unnamed

import android.app.Application
import android.content.Context
import org.json.JSONObject
import java.time.LocalDate

/** Starts the ad SDK and tells the caller how it went (`TorreRixAdSdk.initWithListener`). */
object AppStartup {
    @JvmStatic
    fun init(application: Application, config: AdInitConfig, callback: ConfigCallback) {
        AppContext.initSdk(application, config)
        callback.onResult(AppContext.isSdkInitialized(), 0, "")
    }

    // The reward-video limit a host side stores for one ad position (RewardVideoAdController reads it): a JSON config
    // in the SDK's preferences, active while one is stored; the day's shows are counted under the date.
    @JvmStatic
    val isActive: Boolean
        get() = readStoredValue(SdkManager.getApplication()).isNotEmpty()

    /**
     * Today's local date in ISO year-month-day form, computed again on every read.
     */
    @JvmStatic
    val currentDate: String
        get() = LocalDate.now().toString()

    @JvmStatic
    fun isInHostList(adPositionId: String): Boolean {
        val stored = readStoredValue(SdkManager.getApplication())
        // The stored JSON is parsed on every call, so a stored value that is not valid JSON throws
        // JSONException here.
        return stored.isNotEmpty() && JSONObject(stored).optString(StringCrypto.encrypt("")) == adPositionId
    }

    @JvmStatic
    fun readStoredValue(context: Context): String {
        val name = AppStartup::class.java.name
        // Both the preference file and the key are this object's class name; a missing entry or a
        // null read becomes "", which isActive treats as inactive.
        return PrefStore(context, name).getString(name, "") ?: ""
    }
}
