/*
 * decode returns its argument itself, so null comes back as null.
 */
package unnamed;

/** Holder of the logger's hidden strings: hands back the text it is given, nothing is decoded. */
public final class StringCodec {

    private StringCodec() {
    }

    public static String decode(String text) {
        return text;
    }
}
