/*
 * Reads the Android ID through SettingsReader and caches it in memory so later calls can reuse it.
 */
package unnamed

import android.content.Context
import android.text.TextUtils

object DeviceIdProvider {
    private var cachedAndroidId: String = ""

    fun getAndroidId(context: Context): String {
        var androidId = cachedAndroidId
        // An empty cache triggers a read, so empty or failed reads are retried on every call. A
        // failed read returns the empty string.
        if (TextUtils.isEmpty(androidId)) {
            try {
                androidId = SettingsReader.getString(context.contentResolver, "android_id")
                cachedAndroidId = androidId
            } catch (e: Exception) {
            }
        }
        return androidId
    }
}
