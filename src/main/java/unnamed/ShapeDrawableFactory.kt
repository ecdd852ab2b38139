/*
 * Builds GradientDrawable backgrounds in code: a solid fill, a rectangle with a linear gradient
 * across the colors in the given orientation, or a bare outline. The defaults are white, square
 * corners and a zero-width stroke, so callers set only what they need.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.GradientDrawable

object ShapeDrawableFactory {
    fun createSolidDrawable(color: Int = Color.WHITE, radius: Float = 0f, strokeWidth: Int = 0, strokeColor: Int = Color.WHITE): GradientDrawable {
        return GradientDrawable().apply {
            setColor(color)
            cornerRadius = radius
            setStroke(strokeWidth, strokeColor)
        }
    }

    fun createGradientDrawable(colors: IntArray, radius: Float = 0f, strokeWidth: Int = 0, strokeColor: Int = Color.WHITE, type: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT): GradientDrawable {
        return GradientDrawable(type, colors).apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = radius
            setStroke(strokeWidth, strokeColor)
        }
    }

    fun createStrokeDrawable(color: Int): GradientDrawable {
        return GradientDrawable().apply {
            // This sets only a one-pixel outline and no fill color, so the inside is not painted.
            setStroke(1, color)
        }
    }
}
