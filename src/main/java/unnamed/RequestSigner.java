/*
 * Adds a SHA-256 signature to a JSON body. The digest is taken over the body's JSON text as
 * toString writes it at that moment. The result is written as lowercase hex into one extra field.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Signs the common part of a request: a SHA-256 digest of its fields, put beside them.
 */
public final class RequestSigner {
    private RequestSigner() {
    }

    public static void sign(JSONObject body) throws JSONException {
        try {
            // The digest covers only the fields present before signing. Signing the same object
            // twice would therefore hash the first signature as well.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(body.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each byte becomes exactly two hex digits, with negative bytes read as unsigned:
                // -1 gives "ff" and 10 gives "0a". The 32-byte digest becomes 64 characters.
                hex.append(String.format("%02x", b));
            }
            body.put(StringCrypto.encrypt(""), hex.toString());
        } catch (NoSuchAlgorithmException e) {
            // A missing algorithm becomes an unchecked exception, while a JSONException from put
            // is passed on to the caller.
            throw new IllegalStateException(e);
        }
    }
}
