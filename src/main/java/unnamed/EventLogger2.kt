/*
 * Writes module events to Android's info log under one fixed tag, joining the given parts with
 * single spaces.
 */
package unnamed

import android.util.Log

/** Logs the widget and wallpaper module's events. */
object EventLogger2 {
    private const val TAG = "EventLogger2"

    fun log(event: String, name: String, detail: String) {
        Log.i(TAG, "$event $name $detail")
    }

    fun logEvent(event: String, detail: String) {
        Log.i(TAG, "$event $detail")
    }
}
