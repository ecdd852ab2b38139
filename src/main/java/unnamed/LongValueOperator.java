/*
 * Implements LongUnaryOperator by ignoring its operand and always returning the value fixed at
 * construction.
 */
package unnamed;


import java.util.function.LongUnaryOperator;

public final class LongValueOperator implements LongUnaryOperator {

    public final long value;

    public LongValueOperator(long value) {
        this.value = value;
    }

    @Override
    public long applyAsLong(long operand) {
        return value;
    }
}
