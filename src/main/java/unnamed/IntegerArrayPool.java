/*
 * Supplies the int[]-specific operations a generic ArrayPool needs: measuring and allocating
 * arrays, a tag string, and a fixed maximum of 4.
 */
package unnamed;

/** A pool for primitive integer arrays. */
public final class IntegerArrayPool implements ArrayPool<int[]> {

    private static final String TAG = "IntegerArrayPool";

    @Override
    public int getSize(final int[] array) {
        return array.length;
    }

    @Override
    public int[] newArray(final int size) {
        return new int[size];
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public int getMaxSize() {
        return 4;
    }
}
