/*
 * Produces a string on demand. Each getValue call runs the stored Callable again, with no caching,
 * and wraps any exception it throws in a RuntimeException.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class LazyStringValue extends BaseRecord {

    @Override
    public final String getValue() {
        try {
            return supplier.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private final Callable<String> supplier;

    public LazyStringValue(Callable supplier, ExtraParams extraParams) {
        super(false, null, null);
        this.supplier = supplier;
    }
}
