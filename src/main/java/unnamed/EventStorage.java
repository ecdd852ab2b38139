/*
 * Posts one event to the statistics server: report fills a JSON body with the five values under
 * keys from StringCrypto.encrypt, then builds and sends the request through the builder inherited
 * from BaseRequest3, handing it both listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends one reported event to the statistics server: its origin, id, cast id, parameters and slot.
 */
public class EventStorage extends BaseRequest3 {
    public EventStorage(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        return StringCrypto.encrypt("");
    }

    public void report(int originType, String eventId, String castId, String params, String slotKey,
                       Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        try {
            body.put(StringCrypto.encrypt(""), originType);
            body.put(StringCrypto.encrypt(""), eventId);
            body.put(StringCrypto.encrypt(""), castId);
            body.put(StringCrypto.encrypt(""), params);
            body.put(StringCrypto.encrypt(""), slotKey);
        } catch (JSONException e) {
            // If the body cannot be filled, the error listener gets the JSONException wrapped in a
            // VolleyError and nothing is sent, so errorListener must not be null.
            errorListener.onErrorResponse(new com.android.volley.VolleyError(e));
            return;
        }
        // method(1) is the number HttpClient.getMethodName maps to POST.
        newRequestBuilder().url(buildApiUrl(StringCrypto.encrypt(""))).params(body).method(1)
                .onSuccess(successListener).onError(errorListener).build().send();
    }
}
