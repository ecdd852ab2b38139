/*
 * Tweens an Integer between two endpoints, and gets each intermediate value by passing both
 * endpoints and the progress factor to GeometryUtils.lerpInt.
 */
package unnamed;

import android.view.animation.Interpolator;

public class IntegerTween extends Tween<Integer> {
    public IntegerTween(Integer from, Integer to) {
        super(from, to);
    }

    @Override
    public Integer interpolate(Integer from, Integer to, float factor) {
        return GeometryUtils.lerpInt(from, to, factor);
    }

    public IntegerTween(Integer from, Integer to, Interpolator interpolator) {
        super(from, to, interpolator);
    }
}
