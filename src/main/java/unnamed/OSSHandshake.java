/*
 * encrypt returns its argument unchanged, null included, so the output always equals the input.
 */
package unnamed;

/**
 * A string-hiding helper of the SDK (like StringCrypto): it hands back what it is given.
 */
public final class OSSHandshake {
    private OSSHandshake() {
    }

    public static String encrypt(String text) {
        return text;
    }
}
