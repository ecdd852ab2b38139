package unnamed;

import android.util.Base64;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * A utility class for working with Base64 encoding.
 */
@KeepForSdk
public final class Base64Utils {

    /**
     * Decodes Base64 string into an array of bytes.
     *
     * @param s string to convert.
     * @return array of bytes.
     */
    @RecentlyNonNull
    @KeepForSdk
    public static byte[] decodeBase64(@RecentlyNonNull String s) {
        // Null input gives null back, despite the annotation.
        if (s == null) {
            return null;
        }

        // DEFAULT decodes the standard alphabet; malformed input makes Base64.decode throw
        // IllegalArgumentException.
        return Base64.decode(s, Base64.DEFAULT);
    }

    /**
     * Encode an array of bytes into a URL-safe Base64 string without padding.
     *
     * @param data array of bytes to convert
     * @return array of bytes converted to base64 string.
     */
    @RecentlyNonNull
    @KeepForSdk
    public static String encodeBase64(@RecentlyNonNull byte[] data) {
        if (data == null) {
            return null;
        }

        // URL-safe alphabet, one line, no '=' padding: 2 bytes give 3 characters instead of 4, 1
        // byte gives 2 instead of 4.
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    /**
     * Decodes a URL-safe Base64 string without padding into an array of bytes.
     *
     * @param s string to convert.
     * @return array of bytes.
     */
    @RecentlyNonNull
    @KeepForSdk
    public static byte[] decodeBase64UrlSafe(@RecentlyNonNull String s) {
        if (s == null) {
            return null;
        }

        // Decodes the URL-safe alphabet, expecting '-' and '_' where the standard alphabet has '+'
        // and '/'.
        return Base64.decode(s, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    /**
     * Decodes a URL-safe Base64 string into an array of bytes.
     *
     * @param s string to convert.
     * @return array of bytes.
     */
    @RecentlyNonNull
    @KeepForSdk
    public static byte[] decodeBase64Plain(@RecentlyNonNull String s) {
        if (s == null) {
            return null;
        }

        // Same alphabet as decodeBase64UrlSafe; only the padding flag differs.
        return Base64.decode(s, Base64.URL_SAFE | Base64.NO_WRAP);
    }

    /**
     * Encode an array of bytes into a Base64 string.
     *
     * @param data array of bytes to convert
     * @return array of bytes converted to base64 string.
     */
    @RecentlyNonNull
    @KeepForSdk
    public static String encodeBase64Plain(@RecentlyNonNull byte[] data) {
        if (data == null) {
            return null;
        }

        // DEFAULT output uses '+' and '/', pads with '=' and breaks long output into lines.
        return Base64.encodeToString(data, Base64.DEFAULT);
    }

    /**
     * Encode an array of bytes into a Base64 string. The string returned must be "url-safe", ie not contain
     * any characters that have a special meaning in URLs or file paths.
     *
     * @param data array of bytes to convert.
     * @return array of bytes converted to a URL-Safe base64 string.
     */
    @RecentlyNonNull
    @KeepForSdk
    public static String encodeBase64UrlSafe(@RecentlyNonNull byte[] data) {
        if (data == null) {
            return null;
        }

        // Keeps '=' padding, unlike encodeBase64: 1 byte gives 4 characters ending in "==".
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
