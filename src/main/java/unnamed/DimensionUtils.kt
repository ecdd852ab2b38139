/*
 * Converts between sp, dp and pixels and reads screen, status bar and view sizes by delegating to
 * DisplayUtils, and scales image sides while keeping their aspect ratio.
 */
package unnamed

import android.content.Context
import android.view.View

object DimensionUtils {

    fun spToPx(context: Context, sp: Int): Int {
        return DisplayUtils.sp2px(context, sp)
    }

    fun dpToPx(context: Context, dp: Int): Int {
        // The context is not passed on; only dp reaches DisplayUtils.dp2px.
        return DisplayUtils.dp2px(dp)
    }


    fun getStatusBarHeight(context: Context): Int {
        return DisplayUtils.getStatusBarHeight(context)
    }


    fun pxToSp(context: Context, pxValue: Int): Int {
        return DisplayUtils.px2sp(context, pxValue)
    }

    /* 指定的宽和高 求高 */
    fun scaleHeightToWidth(w: Int, imgW: Int, imgH: Int): Int {
        // The 0.1 factors cancel, and the division runs in doubles so it is not truncated early;
        // e.g. w=200, imgW=400, imgH=300 gives 300*(20/40)=150, and toInt then drops any fraction.
        return (imgH * (w * 0.1 / (imgW * 0.1))).toInt()
    }

    /* 指定的高和宽 求宽 */
    fun scaleWidthToHeight(h: Int, imgW: Int, imgH: Int): Int {
        return (imgW * (h * 0.1 / (imgH * 0.1))).toInt()
    }

    fun getScreenWidth(context: Context): Int {
        return DisplayUtils.getScreenWidth(context)
    }

    fun getScreenHeight(context: Context): Int {
        return DisplayUtils.getScreenHeight(context)
    }

    fun getViewHeight(view: View): Int {
        return DisplayUtils.getViewHeight(view)
    }

    fun pxToDp(context: Context, pxValue: Int): Int {
        return DisplayUtils.px2dp(context, pxValue)
    }

}
