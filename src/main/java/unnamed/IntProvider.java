/*
 * Supplies the values of IntOptions.of(IntProvider), one call for each element drawn.
 */
package unnamed;

/** Hands out ints, one a call. */
public interface IntProvider {
    int next();
}
