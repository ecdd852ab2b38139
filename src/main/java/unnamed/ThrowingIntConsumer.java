package unnamed;

/**
 * Like an int consumer, except that accept may throw the checked type E.
 */
public interface ThrowingIntConsumer<E extends Throwable> {

    /**
     * Performs the operation.
     *
     * @param value the only parameter, in primitive int rather than boxed type.
     */
    void accept(int value) throws E;

}
