/*
 * Passes each pair of Long values to PackWindowFactory.Companion.update and returns the second
 * value; any argument that is not a Long throws a ClassCastException.
 */
package unnamed;

import java.util.function.BinaryOperator;

public final class LastValueOperator implements BinaryOperator {

    public final static LastValueOperator INSTANCE = new LastValueOperator();

    public LastValueOperator() {
    }

    @Override
    public final Object apply(Object xx, Object yy) {
        Long first = (Long) xx;
        Long second = (Long) yy;
        PackWindowFactory.Companion.update(first, second);
        return second;
    }

}
