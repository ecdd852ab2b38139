package unnamed;

import com.google.common.util.concurrent.AtomicLongMap;

import java.util.function.LongUnaryOperator;

public final class LongValueOperator implements LongUnaryOperator {

    public final long value;

    public LongValueOperator(long value) {
        this.value = value;
    }

    @Override
    public long applyAsLong(long operand) {
        long newValue = value;
        AtomicLongMap._lambda$put$4(newValue, operand);
        return newValue;
    }
}
