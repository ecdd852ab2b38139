/*
 * Contract: iterate the elements, then call close.
 */
package unnamed;

import java.util.Iterator;

/** Elements read through an iterator from a source that is closed after use. */
public interface ResourceStream<T> {
    Iterator<? extends T> iterator();

    void close();
}
