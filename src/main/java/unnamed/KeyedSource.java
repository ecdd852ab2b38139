package unnamed;

import java.util.List;
import com.airbnb.lottie.value.Keyframe;

/**
 * Exposes keyframes over K and builds a ValueAnimation typed by K and A.
 */
public interface KeyedSource<K, A> {

    ValueAnimation<K, A> createTable();

    boolean isStatic();

    List<Keyframe<K>> getEdges();
}
