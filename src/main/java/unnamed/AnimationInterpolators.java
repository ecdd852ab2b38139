/*
 * Holds shared, ready-made interpolators as static constants, so animations can reuse one instance
 * instead of allocating their own. The last one is a custom quintic ease-out curve.
 */
package unnamed;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class AnimationInterpolators {

    public static final Interpolator linearInterpolator = new LinearInterpolator();
    public static final Interpolator fastOutSlowInInterpolator = new FastOutSlowInInterpolator();
    public static final Interpolator fastOutLinearInInterpolator = new FastOutLinearInInterpolator();
    public static final Interpolator linearOutSlowInInterpolator = new LinearOutSlowInInterpolator();
    public static final Interpolator decelerateInterpolator = new DecelerateInterpolator();
    public static final Interpolator accelerateInterpolator = new AccelerateInterpolator();
    public static final Interpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
    /**
     * Quintic ease-out, f(t) = (t-1)^5 + 1, starts fast and flattens out near the end.
     */
    public static final Interpolator quinticEaseOutInterpolator = new Interpolator() {
        @Override
        public float getInterpolation(float t) {
            // Shifting t down by one makes the curve pass through 0 at t=0 and 1 at t=1. At t=0.5,
            // (-0.5)^5 + 1 = 0.96875.
            t -= 1.0f;
            return t * t * t * t * t + 1.0f;
        }
    };
}
