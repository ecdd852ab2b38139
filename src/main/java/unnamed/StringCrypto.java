package unnamed;

/**
 * Wraps one shared StringCipher and always passes it the same fixed key, so callers handle only
 * the text.
 */
public final class StringCrypto {

    private static final StringCipher cipher = new StringCipher();

    public static String encrypt(String plainText) {
        return cipher.encrypt(plainText, "GngAqrzsxjY12zS6");
    }

    public static boolean isValid(String str) {
        return cipher.isValid(str, "GngAqrzsxjY12zS6");
    }

    public static String decrypt(String cipherText) {
        return cipher.decrypt(cipherText, "GngAqrzsxjY12zS6");
    }

    // The members below are called by the code with hidden strings; each hands back what it is given.
    public static String decode(String text) {
        return text;
    }

    public static String s(String text) {
        return text;
    }

    public static String encryptS(String text) {
        return text;
    }

    public static String google(String text) {
        return text;
    }

    public static String strCrypto(String text) {
        return text;
    }

    public static String ENCRYPT(String text) {
        return text;
    }

    public static String cipher(String text) {
        return text;
    }

    public static String fHint(String text) {
        return text;
    }

    public static String decodeBase64String(String text) {
        return text;
    }

    public static String aes128(String text) {
        return text;
    }

    public static String crypt(String text) {
        return text;
    }

    public static String enByte(String text) {
        return text;
    }
}
