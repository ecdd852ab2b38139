/*
 * A test on an int that may throw the checked exception E.
 */
package unnamed;

/** Tests an int; the test may throw. */
public interface ThrowingIntPredicate<E extends Throwable> {
    boolean test(int value) throws E;
}
