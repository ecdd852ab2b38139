/*
 * A mutable slot for one untyped value, set and read back as Object.
 */
package unnamed;

/** Holds one value. */
public interface ValueHolder2 {
    void setValue(Object value);

    Object getValue();
}
