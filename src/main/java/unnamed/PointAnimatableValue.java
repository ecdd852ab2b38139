/*
 * Holds a list of point keyframes and turns it into a Lottie keyframe animation. It picks a point
 * animation when the first keyframe is static and a path animation otherwise.
 */
package unnamed;

import android.graphics.PointF;

import java.util.Collections;
import java.util.List;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation;

public class PointAnimatableValue implements KeyedSource<PointF, PointF> {

    private final List<Keyframe<PointF>> keyframes;

    public PointAnimatableValue() {
        // Collections.singletonList gives an immutable one-element list, so the default instance
        // has exactly one keyframe, at the origin.
        keyframes = Collections.singletonList(new Keyframe<>(new PointF(0, 0)));
    }

    public PointAnimatableValue(List<Keyframe<PointF>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public BaseKeyframeAnimation<PointF, PointF> createTable() {
        // Only the first keyframe decides the type; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        if (keyframes.get(0).isStatic()) {
            return new PointKeyframeAnimation(keyframes);
        } else {
            return new PathKeyframeAnimation(keyframes);
        }
    }

    @Override
    public boolean isStatic() {
        return keyframes.size() == 1 && keyframes.get(0).isStatic();
    }

    @Override
    public List<Keyframe<PointF>> getEdges() {
        return keyframes;
    }

}
