/*
 * Concatenates the key and then the value, with no separator, and hashes the result through
 * AdIdResolver.md5.
 */
package unnamed;

/**
 * Signs a value sent to a network's server with the app's key of that network: the MD5 of the key and the value.
 */
public final class SignUtil {
    private SignUtil() {
    }

    public static String sign(String key, String value) {
        return AdIdResolver.md5(key + value);
    }
}
