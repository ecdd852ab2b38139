/*
 * Base64 uses NO_WRAP, so encoded text has no line breaks, and both directions use UTF-8. decode
 * throws IllegalArgumentException on malformed Base64.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Base64 text encoding and SHA-256 digests for request parameters. */
public final class CryptoUtils {
    private CryptoUtils() {
    }

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String text) {
        return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    public static String digest(String text) {
        return DigestHelper.digest(text);
    }
}
