/*
 * Bid-request id helpers: resolve hashes a raw device id to lower-case hex MD5 through md5, while
 * resolveId passes a network name through unchanged as the winner's id.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 竞价请求里的设备 ID 摘要与竞胜方标识
 */
public final class AdIdResolver {
    private AdIdResolver() {
    }

    /** The lower-case hex MD5 of the id; an empty id stays empty. */
    public static String md5(String value) {
        // A null id is returned as null the same way, with no digest computed.
        if (value == null || value.isEmpty()) {
            return value;
        }
        // If the runtime has no MD5, the catch returns the raw id, so the result is not always 32
        // hex characters.
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Two hex digits per byte, high nibble first; the 0xf masks drop sign extension,
                // so byte -1 gives "ff".
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return value;
        }
    }

    /** The advertising id as a bid request carries it: its digest. */
    public static String resolve(String rawId) {
        return md5(rawId);
    }

    /** The winning bidder's id in a win or loss report: its network's name. */
    public static String resolveId(String networkName) {
        return networkName;
    }
}
