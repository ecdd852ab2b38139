/*
 * The type parameter lets an implementation declare the checked exception its test throws.
 */
package unnamed;

/** Tests a double; the test may throw. */
public interface FailablePredicate<E extends Throwable> {
    boolean test(double value) throws E;
}
