package unnamed;

import android.graphics.PointF;

import java.util.Collections;
import java.util.List;
import com.airbnb.lottie.value.Keyframe;

public class PointAnimatableValue implements KeyedSource<PointF, PointF> {

    private final List<Keyframe<PointF>> keyframes;

    public PointAnimatableValue() {
        keyframes = Collections.singletonList(new Keyframe<>(new PointF(0, 0)));
    }

    public PointAnimatableValue(List<Keyframe<PointF>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public ValueAnimation<PointF, PointF> createTable() {
        // Only the first keyframe decides the animation type, and an empty list throws here.
        if (keyframes.get(0).isStatic()) {
            return new PointFAnimator(keyframes);
        } else {
            return new PathAnimation(keyframes);
        }
    }

    @Override
    public boolean isStatic() {
        // Static only with exactly one keyframe that is itself static.
        return keyframes.size() == 1 && keyframes.get(0).isStatic();
    }

    @Override
    public List<Keyframe<PointF>> getEdges() {
        return keyframes;
    }

}
