/*
 * Parses the body of a finished request as one JSON object. It then sends the data to the success
 * listener, or passes the code and message to HttpClient.dispatchError.
 */
package unnamed;

import com.android.volley.Response;
import com.yao.guang.base.net.YGServerError;

import org.json.JSONObject;

import okhttp3.ResponseBody;

/**
 * A JSON request of the SDK's server: the answer holds a code, a message and the data; the success
 * code delivers the data object, any other code a {@link YGServerError}.
 */
public class JsonApiRequest extends JsonNetworkRequest<JSONObject> {
    public static final int SUCCESS_CODE = 0;

    public JsonApiRequest(JsonNetworkRequest.Builder<JSONObject, ?> builder) {
        super(builder);
    }

    @Override
    public void parseResponse(ResponseBody body, JSONObject requestParams,
                              Response.Listener<JSONObject> listener,
                              Response.ErrorListener errorListener) throws Throwable {
        // Reads the whole body at once; a body that is not JSON throws JSONException, which leaves
        // parseResponse through its throws clause.
        JSONObject answer = new JSONObject(body.string());
        // optInt gives 0 when the field is missing or not a number, and 0 is SUCCESS_CODE, so an
        // answer with no code counts as a success.
        int code = answer.optInt(StringCrypto.encrypt(""));
        if (code != SUCCESS_CODE) {
            HttpClient.dispatchError(errorListener, code, answer.optString(StringCrypto.encrypt("")));
            return;
        }
        JSONObject data = answer.optJSONObject(StringCrypto.encrypt(""));
        // A missing or non-object data field becomes an empty object, so the listener never
        // receives null.
        JSONObject result = data != null ? data : new JSONObject();
        // Only the success listener is moved to the main thread here; on the error path,
        // dispatchError decides the thread.
        ThreadHelper.runOnMainThread(() -> listener.onResponse(result));
    }
}
