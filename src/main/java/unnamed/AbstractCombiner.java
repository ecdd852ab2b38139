package unnamed;

import java.util.List;
import com.airbnb.lottie.value.Keyframe;

public abstract class AbstractCombiner<T> extends ValueAnimation<T, T> {
    public AbstractCombiner(List<? extends Keyframe<T>> keyframes) {
        super(keyframes);
    }
}
