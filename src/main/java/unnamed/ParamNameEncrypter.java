/*
 * Hands back its argument unchanged, so a null input gives null.
 */
package unnamed;

/**
 * The request builder's hidden-string helper: hands back the text it is given.
 */
public final class ParamNameEncrypter {
    private ParamNameEncrypter() {
    }

    public static String encrypt(String text) {
        return text;
    }
}
