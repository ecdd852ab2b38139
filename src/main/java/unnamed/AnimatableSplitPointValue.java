package unnamed;

import android.graphics.PointF;

import java.util.List;
import com.airbnb.lottie.value.Keyframe;

/**
 * Point value built from two separate dimensions, one for x and one for y.
 */
public class AnimatableSplitPointValue implements KeyedSource<PointF, PointF> {
    private final AnimatableDimension xAnimatable;
    private final AnimatableDimension yAnimatable;

    public AnimatableSplitPointValue(AnimatableDimension xAnimatable, AnimatableDimension yAnimatable) {
        this.xAnimatable = xAnimatable;
        this.yAnimatable = yAnimatable;
    }

    @Override
    public ValueAnimation<PointF, PointF> createTable() {
        // Each call builds fresh x and y animations and pairs them.
        return new SplitDimensionAnimation(xAnimatable.createAnimation(), yAnimatable.createAnimation());
    }

    @Override public boolean isStatic() {
        return xAnimatable.isStatic() && yAnimatable.isStatic();
    }

    /**
     * Always throws; values come only through createTable.
     */
    @Override
    public List<Keyframe<PointF>> getEdges() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }
}
