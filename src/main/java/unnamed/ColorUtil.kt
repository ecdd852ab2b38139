/*
 * Turns colour text into an int with a chosen alpha and tints drawables; the three colour methods
 * share one implementation.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

/** Colour helpers for the theme colours that the page data gives as "#RRGGBB" text. */
object ColorUtil {

    /** The colour with its alpha set to [alpha] (0..1); an empty or unreadable colour gives transparent. */
    @JvmStatic
    fun withAlpha(color: String?, alpha: Float): Int {
        val parsed = try {
            // A null colour returns transparent before parsing, and the IllegalArgumentException
            // that parseColor throws on bad text maps to transparent as well.
            Color.parseColor(color ?: return Color.TRANSPARENT)
        } catch (e: IllegalArgumentException) {
            return Color.TRANSPARENT
        }
        // Alpha is clamped and then scaled: 0.5 gives 127 and 1.5 gives 255. The parsed colour's
        // own alpha is replaced.
        return Color.argb((alpha.coerceIn(0f, 1f) * 255).toInt(), Color.red(parsed), Color.green(parsed), Color.blue(parsed))
    }

    @JvmStatic
    fun colorWithAlpha(color: String?, alpha: Float): Int = withAlpha(color, alpha)

    @JvmStatic
    fun parseColorWithAlpha(color: String, alpha: Float): Int = withAlpha(color, alpha)

    /** A tinted copy of the drawable. */
    @JvmStatic
    fun tintDrawable(drawable: Drawable?, color: Int): Drawable? {
        if (drawable == null) return null
        // mutate keeps the tint from reaching other drawables that share the same state.
        val wrapped = DrawableCompat.wrap(drawable.mutate())
        DrawableCompat.setTint(wrapped, color)
        return wrapped
    }
}
