/*
 * Supplies a value to a Lottie keyframe animation: by default the stored value, while subclasses
 * can compute one from frame data by overriding getValue. setValue stores a new value and tells
 * the attached animation to notify its listeners.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.LottieFrameInfo;

public class ValueCallback3<T> {
    private final LottieFrameInfo<T> helper = new LottieFrameInfo<>();
    @Nullable
    public T value = null;
    @Nullable
    private BaseKeyframeAnimation<?, ?> listener;

    public ValueCallback3() {
    }

    public ValueCallback3(@Nullable T value) {
        this.value = value;
    }

    @Nullable
    public T getValue(LottieFrameInfo<T> helper) {
        return value;
    }

    /**
     * This is not meant to be called publicly
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final void setListener(@Nullable BaseKeyframeAnimation<?, ?> listener) {
        this.listener = listener;
    }

    /**
     * This is not meant to be called publicly
     */
    @Nullable
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final T getInterpolatedValue(float startFrame, float endFrame, T startValue, T endValue, float interpolation, float frame, float duration) {
        // Reuses the single helper object, overwriting its fields on each call, so the frame info
        // passed to getValue is only valid during that call.
        return getValue(helper.set(startFrame, endFrame, startValue, endValue, interpolation, frame, duration));
    }

    /**
     * Set the value manually.
     */
    public final void setValue(@Nullable T value) {
        this.value = value;
        if (listener != null) {
            listener.notifyListeners();
        }
    }
}
