package unnamed;

import java.util.List;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

/**
 * Exposes keyframes over K and builds a BaseKeyframeAnimation typed by K and A.
 */
public interface KeyedSource<K, A> {

    BaseKeyframeAnimation<K, A> createTable();

    boolean isStatic();

    List<Keyframe<K>> getEdges();
}
