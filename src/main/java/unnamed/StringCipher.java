/*
 * Every method returns its text argument unchanged. The instance methods ignore the key they are
 * given, and isValid only reports whether the text is non-null. The static methods take only the
 * text and return it, null included.
 */
package unnamed;

/**
 * Holder of the code's hidden strings. Every member hands back the text it is given: the strings stay hidden
 * and nothing is decoded here.
 */
public final class StringCipher {

    public String encrypt(String text, String key) {
        return text;
    }

    public String decrypt(String text, String key) {
        return text;
    }

    public boolean isValid(String text, String key) {
        return text != null;
    }

    public static String encrypt(String text) {
        return text;
    }

    public static String decode(String text) {
        return text;
    }

    public static String wrapEncrypt(String text) {
        return text;
    }
}
