/*
 * Single-method callback that hands an int count to its implementer.
 */
package unnamed;

public interface IntCallback2 {

    void accept(int count);
}
