/*
 * Casts its input to Spliterator, passes it to SpliteratorHooks.visit and returns that same
 * object; input of another type throws ClassCastException.
 */
package unnamed;

import java.util.Spliterator;
import java.util.function.Function;

public final class SpliteratorPassThrough implements Function {

    public static final SpliteratorPassThrough INSTANCE = new SpliteratorPassThrough();

    @Override
    public final Object apply(Object input) {
        Spliterator spliterator = (Spliterator) input;
        SpliteratorHooks.visit(spliterator);
        return spliterator;
    }
}
