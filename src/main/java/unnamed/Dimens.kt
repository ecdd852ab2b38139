/*
 * Converts dp and sp to pixels against one shared DisplayMetrics. It starts as the system's and is
 * swapped for a context's by init. All integer forms truncate, and vp and vpF return the unrounded
 * float.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue

/** dp and sp to pixels, on the display of the context given to [init] (the system's until then). */
object Dimens {
    /**
     * Shared by every conversion; until init runs, it uses the system display rather than any app
     * context's.
     */
    private var metrics: DisplayMetrics = Resources.getSystem().displayMetrics

    @JvmStatic
    fun init(context: Context) {
        // Keeps the context's own DisplayMetrics object, so every later conversion uses that
        // display's density and font scale; calling init again switches all of them.
        metrics = context.resources.displayMetrics
    }

    private fun apply(unit: Int, value: Float): Float = TypedValue.applyDimension(unit, value, metrics)

    /**
     * Truncates: 10dp at density 2.75 gives 27.5, which becomes 27.
     */
    @JvmStatic fun dp(value: Float): Int = apply(TypedValue.COMPLEX_UNIT_DIP, value).toInt()
    /**
     * The dpToPx and dp2px forms below are this same conversion under other names.
     */
    @JvmStatic fun dp(value: Int): Int = dp(value.toFloat())
    @JvmStatic fun dpToPx(value: Float): Int = dp(value)
    @JvmStatic fun dpToPx(value: Int): Int = dp(value.toFloat())
    @JvmStatic fun dp2px(value: Float): Int = dp(value)
    @JvmStatic fun dp2px(value: Int): Int = dp(value.toFloat())
    /**
     * Scales by the font-size setting as applyDimension applies it for sp, and truncates like dp.
     */
    @JvmStatic fun sp(value: Float): Int = apply(TypedValue.COMPLEX_UNIT_SP, value).toInt()
    /** dp to pixels without rounding. */
    @JvmStatic fun vp(value: Float): Float = apply(TypedValue.COMPLEX_UNIT_DIP, value)
    @JvmStatic fun vpF(value: Float): Float = vp(value)
}
