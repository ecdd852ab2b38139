/*
 * A function from a length to an array, which lets generic code create arrays of a concrete type.
 */
package unnamed;

/** Makes an array of the given length. */
public interface ArrayGenerator<A> {
    A apply(int length);
}
