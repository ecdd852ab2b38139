/*
 * One-method interface for releasing whatever the implementer holds; what dispose frees is set by
 * each implementation.
 */
package unnamed;

/** Something that frees what it holds when {@link #dispose()} is called. */
public interface Disposable {
    void dispose();
}
