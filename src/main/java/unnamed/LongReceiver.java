/*
 * Single-method consumer of a primitive long, with no result and no boxing.
 */
package unnamed;

/** Takes a long. */
public interface LongReceiver {
    void accept(long value);
}
