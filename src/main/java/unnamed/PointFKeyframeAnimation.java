/*
 * Animates PointF values: keyframes pass to the superclass, and createValueAnimation wraps the
 * inherited keyframes in a new PointFAnimator.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class PointFKeyframeAnimation extends KeyframeAnimation<PointF, PointF> {

  public PointFKeyframeAnimation(List<Keyframe<PointF>> keyframes) {
    super(keyframes);
  }

  @Override public ValueAnimation<PointF, PointF> createValueAnimation() {
    return new PointFAnimator(keyframes);
  }
}
