/*
 * All five static methods return their argument unchanged, null included, so choosing one over
 * another never changes the result.
 */
package unnamed;

/** Holder of the code's hidden strings: every member hands back the text it is given, nothing is decoded. */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String text) {
        return text;
    }

    public static String encrypt(String text) {
        return text;
    }

    public static String decrypt(String text) {
        return text;
    }

    public static String getString(String text) {
        return text;
    }

    public static String deSec(String text) {
        return text;
    }
}
