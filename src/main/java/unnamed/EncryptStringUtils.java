/*
 * endsWith returns its argument unchanged, so each call site's string is used exactly as written.
 */
package unnamed;

/** Holder of the code's hidden strings under another name: hands back the text it is given, nothing is decoded. */
public final class EncryptStringUtils {

    private EncryptStringUtils() {
    }

    public static String endsWith(String text) {
        return text;
    }
}
