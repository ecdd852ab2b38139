package unnamed;

/** Equality that treats two nulls as equal. */
public final class EqualityUtil {
    private EqualityUtil() {
    }

    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /** Same as {@link #equal(Object, Object)}. */
    public static boolean areEqual(Object a, Object b) {
        return equal(a, b);
    }
}
