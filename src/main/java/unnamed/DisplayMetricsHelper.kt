package unnamed

import android.content.Context

/** Physical measures of the screen. */
class DisplayMetricsHelper(private val context: Context) {
    /** Pixels in one millimetre across the screen. */
    fun getDpiPerMm(): Float = context.resources.displayMetrics.xdpi / 25.4f
}
