/*
 * Both static methods return their argument unchanged, so every caller gets back exactly the
 * string it passed in.
 */
package unnamed;

/** Holder of hidden strings: every member hands back the text it is given, nothing is decoded. */
public final class ys {

    private ys() {
    }

    public static String O8〇oO8〇88hqhbf(String text) {
        return text;
    }

    public static String decode(String text) {
        return text;
    }
}
