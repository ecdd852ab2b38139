/*
 * Holds an RGB color as three channel integers and derives hex text, darker shades and inverted
 * colors from them.
 */
package unnamed

import java.awt.Color

class RgbColor(
    val r: Int = 0,
    val g: Int = 0,
    val b: Int = 0
) {

    /**
     * Masks each channel to its low byte and packs the three into six hex digits, e.g. r=255,
     * g=128, b=0 gives FF8000.
     */
    override fun toString() = String.format(
        "%06X",
        (r and 0xFF) shl 16 or
                ((g and 0xFF) shl 8) or
                (b and 0xFF)
    )

    fun darken(percentage: Float): RgbColor {
        return Color.RGBtoHSB(r, g, b, FloatArray(3)).let { (h, s, v) ->
            fromRgb(Color.HSBtoRGB(h, s, v * percentage))
        }
    }

    fun invert() = RgbColor(
        255 - (r and 0xFF),
        255 - (g and 0xFF),
        255 - (b and 0xFF)
    )

    companion object {
        fun fromRgb(rgb: Int) =
            RgbColor(rgb and 0xFF,
                (rgb shr 8) and 0xFF,
                (rgb shr 16) and 0xFF)
    }
}
