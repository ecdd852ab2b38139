/*
 * Decrypts Base64 text with DES; the ciphertext and the key both arrive Base64-encoded.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public abstract class DesDecryptor {

    public static String decrypt(String data, String deskKey) throws Exception {
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.DECRYPT_MODE, buildKey(deskKey));
        byte[] plainBytes = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
        // The bytes are decoded with the platform default charset, so non-ASCII plaintext depends
        // on the device, and trim strips surrounding whitespace and control characters.
        return new String(plainBytes, Charset.defaultCharset()).trim();
    }

    private static Key buildKey(String deskKey) throws Exception {
        // DESKeySpec uses the first 8 decoded key bytes and throws if fewer are present.
        DESKeySpec spec = new DESKeySpec(Base64.decode(deskKey, Base64.DEFAULT));
        return SecretKeyFactory.getInstance("DES").generateSecret(spec);
    }
}
