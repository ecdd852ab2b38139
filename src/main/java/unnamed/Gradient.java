/*
 * Holds a gradient as parallel arrays of stop positions and colors, and can overwrite itself with
 * a blend of two other gradients. The arrays are stored by reference and changed in place, so
 * callers who read them see later interpolations.
 */
package unnamed;

import com.airbnb.lottie.utils.GammaEvaluator;

public class Gradient {
    /**
     * Index i in colors pairs with index i in positions.
     */
    private final int[] colors;
    private final float[] positions;

    public Gradient(float[] positions, int[] colors) {
        this.colors = colors;
        this.positions = positions;
    }

    public int[] getColors() {
        return colors;
    }

    public int getColorCount() {
        return colors.length;
    }

    public float[] getPositions() {
        return positions;
    }

    // Stores the blend of start and end at the given progress into this gradient.
    public void interpolate(Gradient start, Gradient end, float progress) {
        // Only the color counts are compared. The positions arrays and this gradient's own arrays
        // must be at least as long, or indexing throws.
        if (start.colors.length != end.colors.length) {
            throw new IllegalArgumentException(
                    "Cannot interpolate between gradients. Lengths vary ("
                            + start.colors.length
                            + " vs "
                            + end.colors.length
                            + ")");
        }

        for (int i = 0; i < start.colors.length; i++) {
            positions[i] = GeometryUtils.lerpFloat(start.positions[i], end.positions[i], progress);
            // Colors are blended by GammaEvaluator rather than per channel in this loop.
            colors[i] = GammaEvaluator.evaluate(progress, start.colors[i], end.colors[i]);
        }
    }
}
