/*
 * Builds a compact string key from text by taking the MD5 digest of its bytes and writing that
 * digest as a base-36 number. generate does the conversion and the private md5 helper computes the
 * digest.
 */
package unnamed;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Hasher implements HashGenerator {

    static private final String ALGORITHM = "MD5";
    /**
     * Base 36 uses the digits 0-9 and the letters a-z, so the result is shorter than hex.
     */
    static private final int RADIX = 36;

    private byte[] md5(byte[] data) {
        byte[] md5;

        try {
            MessageDigest messageDigest = MessageDigest.getInstance(ALGORITHM);
            messageDigest.update(data);
            md5 = messageDigest.digest();
        } catch (NoSuchAlgorithmException e) {
            Logger2.logException(e);
            md5 = null;
        }

        return md5;
    }

    @Override
    public String generate(String src) {
        // getBytes with no argument uses the platform default charset, so non-ASCII input can hash
        // differently on different platforms.
        byte[] md5 = md5(src.getBytes());
        // BigInteger reads the 16 bytes as signed big-endian. A first byte of 0x80 or higher gives
        // a negative number, and abs flips it to positive. Leading zero digits are dropped, so the
        // output length varies.
        BigInteger bi = new BigInteger(md5).abs();
        return bi.toString(RADIX);
    }

}
