/*
 * Supplies one int size through getSize, which takes no arguments.
 */
package unnamed;

public interface SizeProvider {
    int getSize();
}
