/*
 * A generic two-argument function whose result type R is independent of both inputs.
 */
package unnamed;

/** Combines two values into a result. */
public interface BinaryFunction<A, B, R> {
    R apply(A first, B second);
}
