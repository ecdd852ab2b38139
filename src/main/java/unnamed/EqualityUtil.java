/*
 * Null-tolerant equality and hashing helpers; areEqual only forwards to equal.
 */
package unnamed;

/** Equality that treats two nulls as equal. */
public final class EqualityUtil {
    private EqualityUtil() {
    }

    public static boolean equal(Object a, Object b) {
        // Same reference, or both null, is equal at once; otherwise a's equals decides, so a null
        // a against a non-null b gives false.
        return a == b || (a != null && a.equals(b));
    }

    /** Same as {@link #equal(Object, Object)}. */
    public static boolean areEqual(Object a, Object b) {
        return equal(a, b);
    }

    /** One hash over all the values in order, nulls included. */
    public static int hash(Object... values) {
        // Arrays.hashCode starts at 1 and folds in 31 times the running value: hash("a") is 31 +
        // 97 = 128, null values count as 0, and no arguments give 1.
        return java.util.Arrays.hashCode(values);
    }
}
