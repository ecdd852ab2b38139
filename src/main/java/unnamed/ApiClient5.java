/*
 * Sends the user requests as JSON POSTs through the shared Volley queue from JsonRequester. Each
 * public method builds a body and hands it, along with the caller's listeners, to post, which adds
 * the request to the queue; the reply or the error later arrives on those listeners. The address
 * is UrlRouter's base URL followed by a path from StringCrypto.encrypt.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * The user requests of UserInfoManager to the app's server (its base-URL setting, UrlRouter.getBaseUrl): WeChat
 * sign-in or binding, the user's info, its details and signed entries.
 */
public class ApiClient5 {

    private final Context context;

    public ApiClient5(Context context) {
        this.context = context;
    }

    /** Signs in (or binds) with a WeChat user's picture, name, open id and union id. */
    public void submitForm(String first, String second, String openId, String unionId,
                           Response.Listener<JSONObject> success, Response.ErrorListener error) {
        JSONObject body = new JSONObject();
        // A JSONException from put is only printed, so the request is still sent with whichever
        // fields were added before it.
        try {
            body.put(StringCrypto.encrypt(""), first);
            body.put(StringCrypto.encrypt(""), second);
            body.put(StringCrypto.encrypt(""), openId);
            body.put(StringCrypto.encrypt(""), unionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(body, success, error);
    }

    /** The signed-in user's info. */
    public void fetchList(Response.Listener<JSONObject> success, Response.ErrorListener error) {
        post(new JSONObject(), success, error);
    }

    /** The signed-in user's details. */
    public void fetchDetail(Response.Listener<JSONObject> success, Response.ErrorListener error) {
        post(new JSONObject(), success, error);
    }

    /** Sends the given entries for the server to sign. */
    public void submitEntries(Map<String, String> entries, Response.Listener<JSONObject> success,
                              Response.ErrorListener error) {
        // Each entry in the map becomes one string field of the body.
        post(new JSONObject(entries), success, error);
    }

    private void post(JSONObject body, Response.Listener<JSONObject> success,
                      Response.ErrorListener error) {
        // The request is only queued here and runs later, and Volley then calls exactly one of the
        // two listeners.
        JsonRequester.queue(context).add(new JsonObjectRequest(Request.Method.POST,
                UrlRouter.INSTANCE.getBaseUrl() + StringCrypto.encrypt(""), body, success, error));
    }
}
