/*
 * Static shortcuts to ValueSetBuilder: builder gives an empty builder, and fromSparseArray copies
 * an array's entries, a null array giving none.
 */
package unnamed;

import android.util.SparseArray;

/**
 * 取值集合的入口（同 ValueSetBuilder）
 */
public final class ValueSetUtil {
    private ValueSetUtil() {
    }

    public static ValueSetBuilder builder() {
        return ValueSetBuilder.newInstance();
    }

    public static ValueSetBuilder fromSparseArray(SparseArray<Object> array) {
        return ValueSetBuilder.fromSparseArray(array);
    }
}
