/*
 * Supplier of primitive longs; LongOptions draws on one without end.
 */
package unnamed;

/** Hands out longs, one a call. */
public interface LongProvider {
    long next();
}
