/*
 * Supplies byte arrays to an ArrayPool, measuring each array by its length and reporting one byte
 * per element under the ByteArrayPool tag.
 */
package unnamed;

public final class ByteArrayPoolAdapter implements ArrayPool<byte[]> {
    private static final String TAG = "ByteArrayPool";
    @Override
    public int getSize(byte[] item) {
        return item.length ;
    }

    @Override
    public byte[] newArray(int length) {
        return new byte[length];
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public int getElementSize() {
        return 1 ;
    }
}
