/*
 * Converts strings to and from Base64 text around the byte cipher in ByteCipher. encrypt turns the
 * string into bytes using a charset name from StringDecoder, runs them through encryptBytes and
 * Base64-encodes the result. decrypt undoes those steps in reverse order, so both directions must
 * use the same charset for a round trip to give back the original text.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class CryptoUtil {

    /**
     * 加密字符串并返回Base64编码的结果
     * @param input 需要加密的字符串
     * @return 加密后的Base64字符串，如果字符集不受支持返回null
     */
    public static String encrypt(String input) {
        long start = System.currentTimeMillis();
        try {
            // The charset name comes from StringDecoder.decode; if the runtime does not support
            // it, getBytes throws UnsupportedEncodingException and the method returns null instead
            // of a string.
            byte[] inputBytes = input.getBytes(StringDecoder.decode(""));
            byte[] encryptedBytes = encryptBytes(inputBytes);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158832511L) {
                System.out.println(elapsed + "");
            }
            return Base64.encodeToString(encryptedBytes, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158832511L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
    }

    public static String decrypt(String input) {
        long start = System.currentTimeMillis();
        try {
            // Android's Base64.decode throws IllegalArgumentException on malformed input; only
            // UnsupportedEncodingException is caught here, so that exception reaches the caller.
            byte[] encryptedBytes = Base64.decode(input, Base64.DEFAULT);
            byte[] decryptedBytes = decryptBytes(encryptedBytes);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158832511L) {
                System.out.println(elapsed + "");
            }
            // Builds the text with the same charset name as encrypt; an unsupported name makes
            // this constructor throw, and the catch block returns null.
            return new String(decryptedBytes, StringDecoder.decode(""));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158832511L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
    }

    public static byte[] encryptBytes(byte[] input) {
        long start = System.currentTimeMillis();
        byte[] result = ByteCipher.encrypt(input, 1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158832511L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static byte[] decryptBytes(byte[] input) {
        long start = System.currentTimeMillis();
        // Unlike encryptBytes, this passes only the data to ByteCipher, with no extra argument.
        byte[] result = ByteCipher.decrypt(input);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158832511L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Decrypts a string obtained from StringDecoder and prints it; when decrypt returns null,
     * println prints "null".
     */
    public static void printDecrypted(String[] args) {
        long start = System.currentTimeMillis();
        String encrypted = StringDecoder.decode("");
        System.out.println(decrypt(encrypted));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158832511L) {
            System.out.println(elapsed + "");
        }
    }
}
