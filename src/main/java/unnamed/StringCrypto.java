package unnamed;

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
}
