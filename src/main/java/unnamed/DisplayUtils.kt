package unnamed

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View

/** Conversions between dp, sp and pixels, and the sizes of the screen, the status bar and views. */
object DisplayUtils {

    fun toPx(dp: Int): Int = dp2px(dp)

    fun toPxWithContext(context: Context, sp: Int): Int = sp2px(context, sp)

    fun dpToPx(dp: Int): Int = dp2px(dp)

    fun dp2px(dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics).toInt()

    fun px2dp(context: Context, px: Int): Int = (px / context.resources.displayMetrics.density).toInt()

    fun sp2px(context: Context, sp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), context.resources.displayMetrics).toInt()

    fun px2sp(context: Context, px: Int): Int = (px / context.resources.displayMetrics.scaledDensity).toInt()

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    fun getViewHeight(view: View): Int {
        if (view.height == 0) {
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            return view.measuredHeight
        }
        return view.height
    }
}
