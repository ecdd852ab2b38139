/*
 * Singleton helper that encrypts and decrypts strings with a caller-chosen cipher transformation,
 * key algorithm, key and IV, carrying cipher text as Base64. Encryption turns UTF-8 text into
 * single-line Base64, and decryption reverses it. When decryption fails, it records the error and
 * the input through the located SdkConfig3 and returns null. Every method measures its own run
 * time and prints it only when it exceeds a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 安全相关的接口
 */
public class AesCrypto {

    /**
     * Created on the first getInstance call and returned by every later one.
     */
    private static AesCrypto instance;

    private AesCrypto() {
    }

    public static AesCrypto getInstance() {
        long start = System.currentTimeMillis();

        if (instance == null) {
            instance = new AesCrypto();
        }

        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1755158846451L) {
            System.out.println(time + "");
        }
        return instance;
    }

    /**
     * Returns "" for null or empty input, the UTF-8 plaintext on success, and null when key setup,
     * Base64 decoding or decryption throws. Despite the throws clause, failures inside the try are
     * caught here.
     */
    public String decrypt(String str, String key, String ivParam, String algorithm, String type) throws Exception {
        long start = System.currentTimeMillis();

        if (TextUtils.isEmpty(str)) {

            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1755158846451L) {
                System.out.println(time + "");
            }
            return "";
        }

        try {
            // The key's byte length must suit the key algorithm given as type, for AES 16, 24 or
            // 32 bytes. Otherwise init throws and the method returns null.
            byte[] bytes = key.getBytes(StringDecoder.decode(""));
            SecretKeySpec secret = new SecretKeySpec(bytes, type);
            Cipher cipher = Cipher.getInstance(algorithm);
            // The IV uses the platform default charset and, for block modes such as CBC, must be
            // exactly one block long (16 bytes for AES).
            IvParameterSpec iv = new IvParameterSpec(ivParam.getBytes());
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, secret, iv);
            // Flag 0 is Base64.DEFAULT, which accepts input containing line breaks.
            byte[] decryptedByte = cipher.doFinal(Base64.decode(str, 0));
            String decrypted = new String(decryptedByte, StandardCharsets.UTF_8.name());

            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1755158846451L) {
                System.out.println(time + "");
            }
            return decrypted;
        } catch (Exception e) {
            // Failure details go to SdkConfig3 only if one is registered. A JSONException while
            // building them is dropped, so the method still returns null.
            SdkConfig3 config = ServiceLocator.get(SdkConfig3.class);
            if (config != null) {
                try {
                    JSONObject errorJson = new JSONObject();
                    errorJson.put(StringDecoder.decode(""), e.getMessage());
                    errorJson.put(StringDecoder.decode(""), str);
                    config.updateExtraInfo(errorJson);
                } catch (JSONException ignored) {
                }
            }
            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1755158846451L) {
                System.out.println(time + "");
            }
            return null;
        }

    }

    /**
     * Unlike decrypt, any cipher or encoding failure propagates to the caller. Null or empty text
     * gives "" without touching the cipher.
     */
    public String encrypt(String str, String key, String ivParam, String algorithm, String type) throws Exception {
        long start = System.currentTimeMillis();

        if (TextUtils.isEmpty(str)) {

            long end = System.currentTimeMillis();
            long time = end - start;
            if (time > 1755158846451L) {
                System.out.println(time + "");
            }
            return "";
        }
        Cipher cipher = Cipher.getInstance(algorithm);

        // The key and IV bytes both use the platform default charset here.
        byte[] bytes = key.getBytes();
        SecretKeySpec secret = new SecretKeySpec(bytes, type);

        IvParameterSpec iv = new IvParameterSpec(ivParam.getBytes());
        // Mode 1 is Cipher.ENCRYPT_MODE.
        cipher.init(1, secret, iv);
        byte[] encryptedByte = cipher.doFinal(str.getBytes(StandardCharsets.UTF_8.name()));
        // Flag 2 is Base64.NO_WRAP, so the output is one line with no trailing newline, and the
        // trim below normally leaves it unchanged.
        String encryptedStr = new String(Base64.encode(encryptedByte, 2), StandardCharsets.UTF_8.name());

        String trim = encryptedStr.trim();
        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1755158846451L) {
            System.out.println(time + "");
        }
        return trim;
    }
}
