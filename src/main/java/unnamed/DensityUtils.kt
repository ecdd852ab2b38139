/*
 * Turns whole dp into pixels through TypedValue.applyDimension, with either a given context's
 * display metrics or, in the one-argument form, the system's. The result is truncated, not
 * rounded: 10dp at density 2.75 gives 27.
 */
package unnamed

import android.content.Context
import android.util.TypedValue

/** dp to pixels, for a context's display. */
object DensityUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()

    /** dp to pixels on the system's display (callers with no context at hand). */
    @JvmStatic
    fun dpToPx(dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), android.content.res.Resources.getSystem().displayMetrics).toInt()
}
