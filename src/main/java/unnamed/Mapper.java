/*
 * Takes a double; int and long arguments widen to it on the call.
 */
package unnamed;

/** Maps a primitive number to a result. */
public interface Mapper<R> {
    R apply(double value);
}
