/*
 * getString returns its argument unchanged. nullToEmpty maps null to the empty string and leaves
 * every other value as it is.
 */
package unnamed;

/**
 * 字符串工具
 */
public final class StringUtil {
    private StringUtil() {
    }

    /** A text of the SDK (hidden in this tree): handed back as given. */
    public static String getString(String value) {
        return value;
    }

    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }
}
