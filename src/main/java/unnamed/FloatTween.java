/*
 * Tween over Float values: the constructors pass their arguments straight to Tween, and evaluate
 * delegates to GeometryUtils.lerpFloat(a, b, t).
 */
package unnamed;

import android.view.animation.Interpolator;

public class FloatTween extends Tween<Float> {

    public FloatTween(Float a, Float b, Interpolator interpolator) {
        super(a, b, interpolator);
    }

    public FloatTween(Float a, Float b) {
        super(a, b);
    }

    @Override
    public Float evaluate(Float a, Float b, float t) {
        return GeometryUtils.lerpFloat(a, b, t);
    }
}
