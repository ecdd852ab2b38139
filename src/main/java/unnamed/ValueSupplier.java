package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.function.Supplier;

/**
 * A {@link Supplier} whose result callers may ignore.
 */
@FunctionalInterface
@GwtCompatible
public interface ValueSupplier<T> extends Supplier<T> {
    @CanIgnoreReturnValue
    @Override
    T get();
}
