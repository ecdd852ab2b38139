/*
 * Writes and reads one device id in the MMKV instance that GameBusinessSdk names. Both calls build
 * the key with the same StringCrypto.encrypt call, and get returns "" when nothing is stored.
 */
package unnamed

import com.relax.game.business.api.GameBusinessSdk

/** Keeps the device id the app was given, in the business SDK's store. */
object DeviceIdStore {

    fun save(deviceId: String) {
        MmkvManager.getInstanceById(GameBusinessSdk.getMmkvId()).putString(StringCrypto.encrypt(""), deviceId)
    }

    fun get(): String =
        MmkvManager.getInstanceById(GameBusinessSdk.getMmkvId()).getString(StringCrypto.encrypt(""), "") ?: ""
}
