/*
 * Gives Java callers static access to secure settings and to the phone's device identifier.
 * getString turns a missing secure setting into an empty string, so readSecure never actually
 * returns null despite its nullable type. getImei picks the call by API level: the IMEI getter on
 * Android O and later, and the deprecated deviceId call below that. The read* methods only forward
 * to these.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager

/** Reads device identifiers from system settings and the telephony service. */
object SettingsReader {

    @JvmStatic
    fun getString(resolver: ContentResolver, name: String): String = Settings.Secure.getString(resolver, name) ?: ""

    @JvmStatic
    fun readSecure(resolver: ContentResolver, name: String): String? = getString(resolver, name)

    @SuppressLint("MissingPermission", "HardwareIds")
    @JvmStatic
    fun getImei(manager: TelephonyManager): String? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) manager.imei else getLegacyDeviceId(manager)

    @JvmStatic
    fun readImeiApi26(manager: TelephonyManager): String? = getImei(manager)

    @Suppress("DEPRECATION")
    @SuppressLint("MissingPermission", "HardwareIds")
    @JvmStatic
    fun getLegacyDeviceId(manager: TelephonyManager): String? = manager.deviceId

    @JvmStatic
    fun readImeiLegacy(manager: TelephonyManager): String? = getLegacyDeviceId(manager)
}
