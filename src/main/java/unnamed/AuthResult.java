/*
 * Reads an authorisation answer map into fields. Status and memo are taken from the map directly.
 * The result string is split into name=value fields, and their values, optionally stripped of
 * surrounding quotes, fill the two ids and the code. The map keys, the separator and the field
 * names all come from StringCrypto.encrypt, and a null map leaves every field null.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

/** Alipay's answer to an authorisation (AuthTask.authV2): its status, memo and the result's fields. */
public class AuthResult {

    private final String resultStatus;
    private final String memo;
    private String userId;
    private String authCode;
    private String authUserId;

    /**
     * @param rawResult the answer map
     * @param removeBrackets whether the result's values come wrapped in quotes to strip
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = rawResult == null ? null : rawResult.get(StringCrypto.encrypt(""));
        memo = rawResult == null ? null : rawResult.get(StringCrypto.encrypt(""));
        String result = rawResult == null ? null : rawResult.get(StringCrypto.encrypt(""));
        // A missing or empty result leaves userId, authCode and authUserId null.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // String.split treats its argument as a regular expression.
        for (String field : result.split(StringCrypto.encrypt(""))) {
            // A field without '=' is skipped, and only the first '=' splits, so in a=b=c the name
            // is a and the value is b=c.
            int eq = field.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String name = field.substring(0, eq);
            String value = field.substring(eq + 1);
            // The length check stops a lone quote from counting as both ends: with removeBrackets,
            // "x" in quotes becomes x, while a single quote character stays as it is.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            if (name.equals(StringCrypto.encrypt(""))) {
                userId = value;
            } else if (name.equals(StringCrypto.encrypt(""))) {
                authCode = value;
            } else if (name.equals(StringCrypto.encrypt(""))) {
                authUserId = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getUserId() {
        return userId;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getAuthUserId() {
        return authUserId;
    }
}
