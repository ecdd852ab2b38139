/*
 * Gathers unit conversions and screen measures. The dp conversions use the system's display
 * metrics, while the context-taking methods use that context's. dp2px, dpToPx and toPx are one
 * conversion under three names, and toPxWithContext converts sp.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View

/** Unit conversions and screen sizes; sizes without a context use the system's display metrics. */
object DisplayUtils {
    /**
     * A getter, so the system metrics are fetched again on every call and never kept.
     */
    private val metrics get() = Resources.getSystem().displayMetrics

    @JvmStatic
    fun dp2px(dp: Int): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), metrics).toInt()

    @JvmStatic
    fun dpToPx(dp: Int): Int = dp2px(dp)

    @JvmStatic
    fun toPx(dp: Int): Int = dp2px(dp)

    @JvmStatic
    fun toPxWithContext(context: Context, sp: Int): Int = sp2px(context, sp)

    @JvmStatic
    fun sp2px(context: Context, sp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), context.resources.displayMetrics).toInt()

    @JvmStatic
    @Suppress("DEPRECATION")
    fun px2sp(context: Context, px: Int): Int = (px / context.resources.displayMetrics.scaledDensity + 0.5f).toInt()

    @JvmStatic
    fun px2dp(context: Context, px: Int): Int = (px / context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        // Looks up the framework's own status_bar_height dimen; an id of 0 means it is absent, and
        // the method then gives 0.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /** The view's measured height, measuring it unconstrained first when it has not been laid out. */
    @JvmStatic
    fun getViewHeight(view: View): Int {
        // A laid-out view reports its real height and is not measured again.
        if (view.height > 0) return view.height
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // Measuring with UNSPECIFIED lets the view take the height it wants, with no parent limit.
        // This overwrites the view's measured size as a side effect.
        view.measure(spec, spec)
        return view.measuredHeight
    }
}
