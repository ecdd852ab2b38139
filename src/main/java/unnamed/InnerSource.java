/*
 * Gives a primitive double iterator, which avoids boxing, together with a close hook.
 */
package unnamed;

/** Doubles read through an iterator from a source that is closed after use. */
public interface InnerSource {
    PrimitiveIterators.DoubleIterator iterator();

    void close();
}
