/*
 * Takes a primitive long, so callers avoid boxing the argument.
 */
package unnamed;

/** Maps a long to a result. */
public interface Function5<R> {
    R apply(long value);
}
