/*
 * Eases animation progress along a curve that grows linearly at first and then flattens
 * exponentially, rescaled so that an input of 1 maps to 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public class ExponentialInterpolator implements Interpolator {

    private static final float SCALE = 8.0f;
    /**
     * Dividing by the raw value at 1 scales the curve's end to 1. The offset then absorbs any
     * float rounding left over from that division.
     */
    private static final float normalizeFactor = 1 / exponentialCurve(1.0f);
    private static final float offset = 1 - normalizeFactor * exponentialCurve(1.0f);

    private static float exponentialCurve(float x) {
        x *= SCALE;
        if (x < 1.0) {
            return x - (1.0f - (float) Math.exp(-x));
        }
        // This equals the first branch at x = 1, which is 1 - (1 - e^-1), so the two pieces meet
        // without a jump.
        float start = 0.36787945f;
        float end = 1;
        x -= 1.0f;
        return start + (end - start) * (1.0f - (float) Math.exp(-x));
    }

    @Override
    public float getInterpolation(float input) {
        float result = normalizeFactor * exponentialCurve(input);
        if (result > 0) {
            return result + offset;
        }
        return result;
    }

}
