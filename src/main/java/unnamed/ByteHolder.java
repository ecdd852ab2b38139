/*
 * Keeps the array reference as given, without copying it. getBytes may return that array or bytes
 * derived from it, as the subclass chooses.
 */
package unnamed;

/** Holds the bytes it is made with; subclasses say what {@link #getBytes()} gives. */
public abstract class ByteHolder {
    protected final byte[] data;

    protected ByteHolder(byte[] data) {
        this.data = data;
    }

    public abstract byte[] getBytes();
}
