/*
 * Source for DoubleOptions.of(DoubleProvider), which calls next once for each element read, with
 * no end.
 */
package unnamed;

/** Hands out doubles, one a call. */
public interface DoubleProvider {
    double next();
}
