/*
 * Interpolates each ARGB channel linearly; fraction 0.5 between opaque black and white gives mid
 * grey.
 */
package unnamed;

import androidx.core.graphics.ColorUtils;

/**
 * Mixes two colours: fraction 0 gives the first, 1 the second, each channel in between.
 */
public final class ColorBlender {
    private ColorBlender() {
    }

    public static int blend(int fromColor, int toColor, float fraction) {
        return ColorUtils.blendARGB(fromColor, toColor, fraction);
    }
}
