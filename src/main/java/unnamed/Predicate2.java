/*
 * A single-method test on a value, usable as a lambda.
 */
package unnamed;

/** Tests a value. */
public interface Predicate2<T> {
    boolean test(T value);
}
