/*
 * Declares a single-method conversion from a double value to a long.
 */
package unnamed;

public interface DoubleToLongConverter {
    long convert(double value);
}
