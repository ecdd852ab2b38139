/*
 * Turns an int into a long through one map call, so a lambda fits.
 */
package unnamed;

/** Maps an int to a long. */
public interface TimeMapper {
    long map(int value);
}
