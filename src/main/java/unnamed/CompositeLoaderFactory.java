/*
 * Keyframe animation of Gradient values whose build() hands the inherited keyframes to a new
 * GradientAnimation.
 */
package unnamed;

import java.util.List;

public class CompositeLoaderFactory extends KeyframeAnimation<Gradient, Gradient> {
  public CompositeLoaderFactory(List<Keyframe<Gradient>> keyframes) {
    super(keyframes);
  }

  @Override public ValueAnimation<Gradient, Gradient> build() {
    return new GradientAnimation(keyframes);
  }
}
