/*
 * Single-method contract for turning a double into an int.
 */
package unnamed;

public interface DoubleMapper {
    int convert(double d);
}
