package unnamed

import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

/** Colours with a given opacity, and tinted drawables. */
object ColorUtil {
    /** The colour written as [color] with its opacity set to [alpha] (0..1). */
    fun withAlpha(color: String, alpha: Float): Int {
        val c = Color.parseColor(color)
        return Color.argb((alpha * 255).toInt(), Color.red(c), Color.green(c), Color.blue(c))
    }

    fun colorWithAlpha(color: String, alpha: Float): Int = withAlpha(color, alpha)

    fun parseColorWithAlpha(color: String, alpha: Float): Int = withAlpha(color, alpha)

    /** A copy of [drawable] tinted with [color]; null stays null. */
    fun tintDrawable(drawable: Drawable?, color: Int): Drawable? =
        drawable?.let { DrawableCompat.wrap(it.mutate()).apply { DrawableCompat.setTint(this, color) } }
}
