/*
 * Builds an initialization vector one cipher block long from SecureRandom bytes, then XORs the
 * second half of a seed-derived buffer into it.
 */
package unnamed;

import android.text.TextUtils;

import java.security.SecureRandom;

import javax.crypto.Cipher;

public class IvGenerator {
    public static byte[] generateIv(Cipher cipher, String seed) {
        SecureRandom sha1Rng = new SecureRandom();
        int ivLen = cipher.getBlockSize();
        // TextUtils.isEmpty covers null and "", so the seed is never empty below and the modulo by
        // its length cannot divide by zero.
        if (TextUtils.isEmpty(seed)) {
            seed = String.valueOf(sha1Rng.nextDouble());
        }
        byte[] result = new byte[ivLen * 2];
        byte[] iv = new byte[ivLen];
        sha1Rng.nextBytes(iv);
        for (int i = 1; i < iv.length * 2; i++) {
            // Each byte takes a seed code point masked to 7 bits, cycling through the seed; with
            // seed "ab", index 3 uses seed index 1.
            result[i] = (byte) (seed.codePointAt(i % seed.length()) & 0x7F);

            if (i >= ivLen) {
                result[i] = (byte) (result[0] & result[i]);
            }
        }
        // mix result into the iv
        for (int i = 0; i < ivLen; i++) {
            iv[i] ^= result[ivLen + i];
        }
        return iv;
    }
}
