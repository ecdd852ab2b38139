/*
 * Declares one operation merging two doubles, so a lambda such as (a, b) -> a + b fits.
 */
package unnamed;

public interface DoubleCombiner {
    double combine(double left, double right);
}
