/*
 * Combines two separately animated float values into one point source: createTable asks the x and
 * y animatables for their own animations and wraps the pair in one point animation. The point
 * counts as static only when both coordinates are static.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;

public class AnimatableSplitPointValue implements KeyedSource<PointF, PointF> {
    private final AnimatableFloatValue xAnimatable;
    private final AnimatableFloatValue yAnimatable;

    public AnimatableSplitPointValue(AnimatableFloatValue xAnimatable, AnimatableFloatValue yAnimatable) {
        this.xAnimatable = xAnimatable;
        this.yAnimatable = yAnimatable;
    }

    @Override
    public BaseKeyframeAnimation<PointF, PointF> createTable() {
        return new SplitDimensionPathKeyframeAnimation(xAnimatable.createAnimation(), yAnimatable.createAnimation());
    }

    @Override public boolean isStatic() {
        return xAnimatable.isStatic() && yAnimatable.isStatic();
    }

    @Override
    public List<Keyframe<PointF>> getEdges() {
        // Split x and y values have no shared point keyframe list, so any call here throws, and
        // callers must use createTable instead.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }
}
