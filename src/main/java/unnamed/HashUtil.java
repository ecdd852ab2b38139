/*
 * Static text helpers: MessageFormat formatting, concatenation, seed-first combining and a hex
 * SHA-256 digest of UTF-8 bytes.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.MessageFormat;

/**
 * Message building and text digests.
 */
public final class HashUtil {
    private HashUtil() {
    }

    public static String format(String pattern, Object[] args) {
        return MessageFormat.format(pattern, args);
    }

    /** The parts of a message, one after the other. */
    public static String buildMessage(String... parts) {
        return String.join("", parts);
    }

    /** The seed followed by the texts: the input of one digest. */
    public static String combine(HashSeed seed, String... texts) {
        // Nothing separates seed and texts: seed "ab" with "c" and "d" gives "abcd", and a null
        // seed value adds the text null.
        return seed.value + String.join("", texts);
    }

    /** The SHA-256 digest of the text, in hex. */
    public static String digest(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return HexUtil.encode(md.digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this checked exception is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }
}
