package unnamed;

/**
 * Like LongSupplier, but getAsLong may throw the checked type E.
 */
public interface ThrowingLongSupplier<E extends Throwable> {

    long getAsLong() throws E;
}
