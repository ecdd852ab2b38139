/*
 * isNotEmpty is the negation of isEmpty, so text made only of whitespace counts as not empty.
 */
package unnamed;

/** Empty tests for strings. */
public final class StringUtils2 {
    private StringUtils2() {
    }

    /** True for null and for "". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }
}
