/*
 * Supplies a value of type T; get declares no checked exception.
 */
package unnamed;

/** Supplies a value. */
public interface ThrowingSupplier<T> {
    T get();
}
