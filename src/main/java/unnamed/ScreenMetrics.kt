/*
 * Turns display pixels and density into inches, pixels per millimeter and pixels per centimeter.
 * DisplayMetrics and the WindowManager are both captured once, at construction, from the given
 * context.
 */
package unnamed

import android.content.Context
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.WindowManager

/**
 * 用于获取屏幕尺寸、DPI等像素密度相关的信息。
 */
class ScreenMetrics internal constructor(context: Context) {
    private val metrics: DisplayMetrics
    private val windowManager: WindowManager


    init {
        metrics = context.resources.displayMetrics
        windowManager = context.getSystemService(ys.`O8〇oO8〇88hqhbf`("")) as WindowManager
    }

    /**
     * 以英寸为单位返回屏幕的宽度与高度。
     */
    fun getScreenSizeInches(): kotlin.Pair<Float, Float> {
        val size: Point = Point()
        windowManager.getDefaultDisplay().getRealSize(size)
        // Inches are pixels divided by dots per inch. For example, 1080 px at xdpi 420 is about
        // 2.57 in, and the height uses ydpi.
        val width: Float = size.x.toFloat() / metrics.xdpi
        val height: Float = size.y.toFloat() / metrics.ydpi
        return width to height
    }

    /**
     * 返回每毫米的像素数。
     */
    fun getDpiPerMm(): Float = metrics.xdpi / 25.4f

    /**
     * 返回每厘米的像素数。
     */
    fun getDpiPerCm(): Float = metrics.xdpi / 2.54f
}
