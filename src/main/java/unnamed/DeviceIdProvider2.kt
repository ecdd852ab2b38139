/*
 * Resolves and caches device identifiers, an ad ID, a channel name and values derived from the
 * device ID for the rest of the app. Each getter first checks its in-memory field, then an MMKV
 * store, and only then an external source, writing what it finds back to MMKV. The device ID and
 * device info are fetched from DeviceInfo2 only when privacy consent is not required or was given,
 * so before consent they come back empty and are looked up again on the next call. getParityFlag
 * and getLastDigit both build on getDeviceId.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.ju.lang.ad.TorreRixAdSdk
import com.relax.game.business.api.GameBusinessSdk
import com.relax.game.business.config.CommonConfig
import com.tencent.vasdolly.helper.ChannelReaderUtil

object DeviceIdProvider2 {

    /**
     * Becomes true once DeviceInfo2 yields a blank device info; from then on getDeviceInfo skips
     * every lookup and returns the cached value.
     */
    private var useFallback = false

    private var cachedDeviceId: String? = null
    private var cachedDeviceInfo: String? = null
    private var cachedAdId: String? = null
    private var cachedChannel: String? = null
    /**
     * -1 marks "not computed"; charToDigit only yields 0..7, so a stored result never looks like
     * the marker.
     */
    private var cachedLastDigit: Int = -1

    // Maps an alphanumeric character to a value in 0..7
    private fun charToDigit(c: Char) = when (c) {
        in '0'..'9' -> (c - '0') % 8
        in 'a'..'z' -> ((c - 'a') + 10) % 8
        in 'A'..'Z' -> ((c - 'A') + 10) % 8
        else -> 0
    }

    /**
     * The flag depends on whether the character code of the device ID's last character is odd; for
     * "ab3f", 'f' is code 102, so the even branch runs.
     */
    fun getParityFlag(context: Context): String {
        if (!TextUtils.isEmpty(cachedParityFlag)) {
            return cachedParityFlag
        }
        try {
            val deviceId = getDeviceId(context)
            if (!TextUtils.isEmpty(deviceId)) {
                // coerceAtLeast keeps a one-character ID from producing a negative start index.
                val startIndex = (deviceId.length - 2).coerceAtLeast(0)
                val lastTwoChars = deviceId.substring(startIndex)
                val parity = if (lastTwoChars.toCharArray().last().toInt() % 2 != 0) {
                    StringCrypto.encrypt("")

                } else {
                    StringCrypto.encrypt("")
                }
                cachedParityFlag = parity
                return parity
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // An empty device ID or a thrown exception lands here, and nothing is cached, so later
        // calls try again.
        return StringCrypto.encrypt("")
    }

    /**
     * Empty means not yet computed, checked with TextUtils.isEmpty in getParityFlag.
     */
    private var cachedParityFlag: String = ""
    fun getDeviceInfo(context: Context): String {

        if (!useFallback) {
            if (!cachedDeviceInfo.isNullOrBlank()) return cachedDeviceInfo!!
            cachedDeviceInfo = MmkvManager.getInstanceById(GameBusinessSdk.getMmkvId())
                .getString(StringCrypto.encrypt(""), "") ?: ""
            if (!cachedDeviceInfo.isNullOrBlank()) return cachedDeviceInfo!!

            // Before consent the value stays blank and nothing is persisted, so the next call
            // repeats the lookup.
            if (!GameBusinessSdk.isPrivacyRequired() || CommonConfig.isPrivacyAgree()) {
                cachedDeviceInfo = DeviceInfo2.getDeviceId(context)
                if (cachedDeviceInfo.isNullOrBlank()) {
                    useFallback = true
                }
                val mmkv = MmkvManager.getInstanceById(GameBusinessSdk.getMmkvId())
                // Persisted even when blank, which the MMKV checks above treat the same as a miss.
                mmkv.putString(StringCrypto.encrypt(""), cachedDeviceInfo ?: "")
            }
        }

        return cachedDeviceInfo ?: ""
    }

    fun getDeviceId(context: Context): String {
        if (!cachedDeviceId.isNullOrBlank()) return cachedDeviceId!!
        // SdkConfigStore is consulted before MMKV, so a value it holds wins over a stored one.
        cachedDeviceId = SdkConfigStore.getDeviceId()
        if (!cachedDeviceId.isNullOrBlank()) return cachedDeviceId!!
        cachedDeviceId = MmkvManager.getInstanceById(GameBusinessSdk.getMmkvId())
            .getString(StringCrypto.encrypt(""), "") ?: ""
        if (!cachedDeviceId.isNullOrBlank()) return cachedDeviceId!!

        if (!GameBusinessSdk.isPrivacyRequired() || CommonConfig.isPrivacyAgree()) {
            cachedDeviceId = DeviceInfo2.getAndroidId(context)
            val mmkv = MmkvManager.getInstanceById(GameBusinessSdk.getMmkvId())
            mmkv.putString(StringCrypto.encrypt(""), cachedDeviceId ?: "")
        }

        return cachedDeviceId ?: ""
    }

    fun getAdId(context: Context): String {
        if (!cachedAdId.isNullOrBlank()) return cachedAdId!!
        cachedAdId = MmkvManager.getInstanceById(GameBusinessSdk.getMmkvId())
            .getString(StringCrypto.encrypt(""), "") ?: ""
        if (!cachedAdId.isNullOrBlank()) return cachedAdId!!

        // No consent check is made here; a null sdkInfo gives an empty ID, which is stored and
        // retried next time.
        cachedAdId = TorreRixAdSdk.instanceLazy.sdkInfo?.oaid.orEmpty()
        val mmkv = MmkvManager.getInstanceById(GameBusinessSdk.getMmkvId())
        mmkv.putString(StringCrypto.encrypt(""), cachedAdId ?: "")
        return cachedAdId ?: ""
    }

    /**
     * The first non-empty result is cached, including a fallback to default, so later calls ignore
     * a different default.
     */
    fun getChannel(context: Context, default: String): String {
        if (!cachedChannel.isNullOrEmpty()) return cachedChannel!!

        val channelId = ChannelReaderUtil.getChannel(context) ?: ""
        val result = if (channelId.isNotEmpty()) {
            // Only the text before the first regex match is kept; a channel with no match is kept
            // whole.
            channelId.split(Regex(StringCrypto.encrypt("")))[0]
        } else {
            default
        }

        cachedChannel = result
        return result
    }

    /**
     * Maps the device ID's last character to 0..7: '7' gives 7, '9' gives 1, 'a' and 'A' give 2,
     * 'z' gives 3.
     */
    fun getLastDigit(context: Context): Int {
        if (cachedLastDigit != -1) return cachedLastDigit
        return try {
            val deviceId = getDeviceId(context)
            if (!TextUtils.isEmpty(deviceId)) {
                val lastDigit = charToDigit(deviceId[deviceId.length - 1])
                cachedLastDigit = lastDigit
                lastDigit
            } else {
                // An empty ID returns 0 without caching, so a later call can still pick up a real
                // ID.
                0
            }
        } catch (e: Exception) {
            LogUtils.e(StringCrypto.encrypt(""))
            0
        }
    }

    fun isChannelMatched(context: Context): Boolean {
        // The channel key is passed as the fallback channel, so with no channel in the package the
        // key itself is compared with the target.
        return getChannel(context, GameBusinessSdk.getChannelKey()) == GameBusinessSdk.getTargetChannel()
    }
}
