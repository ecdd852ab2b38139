/*
 * Builds a JSON body from the non-empty registration fields and sends it through the base request
 * under ConfigKeys3.keyR. The server's answer goes to the caller's callback.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** Real-name registration of a game account against the app's server. */
public class LoginService extends BaseRequest2<Object> {

    public void report(String account, String password, String realName, String idCard, BidCallback<Object> callback) {
        JSONObject params = new JSONObject();
        try {
            // Null or empty fields are left out rather than sent blank.
            putIfSet(params, account);
            putIfSet(params, password);
            putIfSet(params, realName);
            putIfSet(params, idCard);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(SdkManager.getApplication(), ConfigKeys3.keyR, params.toString(), callback);
    }

    private static void putIfSet(JSONObject params, String value) throws JSONException {
        if (!TextUtils.isEmpty(value)) {
            params.put(StringCrypto.encrypt(""), value);
        }
    }
}
