/*
 * Drives two float animations from one shared progress and exposes their outputs as a single
 * point. Setting progress passes it to both children, copies their values into the point, then
 * notifies the listeners in list order.
 */
package unnamed;

import android.graphics.PointF;

import java.util.Collections;

// Combines two float animations into one point animation.
public class PointValueAnimation extends ValueAnimation<PointF, PointF> {
    /**
     * Reused for every result, so a caller that keeps the returned point sees it change on later
     * progress updates.
     */
    private final PointF point = new PointF();
    private final ValueAnimation<Float, Float> xAnimation;
    private final ValueAnimation<Float, Float> yAnimation;

    public PointValueAnimation(ValueAnimation<Float, Float> xAnimation, ValueAnimation<Float, Float> yAnimation) {
        super(Collections.emptyList());
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
        // Fills the point from the children's current values right after construction, before any
        // listener could have been added.
        setProgress(getProgress());
    }

    @Override
    public PointF getValue(Keyframe<PointF> keyframe, float progress) {
        return point;
    }

    @Override
    public PointF getValue() {
        return getValue(null, 0);
    }

    @Override
    public void setProgress(float progress) {
        xAnimation.setProgress(progress);
        yAnimation.setProgress(progress);
        point.set(xAnimation.getValue(), yAnimation.getValue());
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }
}
