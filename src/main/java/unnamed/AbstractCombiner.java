/*
 * Base for keyframe animations whose input and output share type T.
 */
package unnamed;

import java.util.List;

public abstract class AbstractCombiner<T> extends ValueAnimation<T, T> {
    public AbstractCombiner(List<? extends Keyframe<T>> keyframes) {
        super(keyframes);
    }
}
