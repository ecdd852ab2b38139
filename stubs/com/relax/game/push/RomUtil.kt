// Stand-in for com.relax.game.push.RomUtil (relax game push SDK, not served): reads push settings from the
// app's manifest meta-data.
package com.relax.game.push

import android.content.Context
import android.content.pm.PackageManager

object RomUtil {

    private fun metaData(context: Context) = try {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    /** The manifest meta-data value under the key, as text ("" when absent). */
    @JvmStatic
    fun getSystemProperty(context: Context, key: String): String = metaData(context)?.get(key)?.toString() ?: ""

    /** The manifest meta-data value under the key, as text ("" when absent). */
    @JvmStatic
    fun getDecodeString(context: Context, key: String): String = getSystemProperty(context, key)
}
