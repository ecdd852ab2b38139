/*
 * Posts JSON bodies to paths under UrlRouter's base URL, all through one static Volley
 * RequestQueue that is made on first use, with a disk cache in the app's cache directory. Each
 * public method picks a path and builds a body of two strings with params. post then adds a
 * JsonObjectRequest to the queue, and responses and errors go to the listeners passed in. The
 * queue is shared by every JsonRequester, so the Context of the first call decides where the cache
 * lives.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import org.json.JSONException;
import java.io.File;

import org.json.JSONObject;

/**
 * The Alipay sign-in and pay requests of AliAuthManager to the app's server (its base-URL setting,
 * UrlRouter.getBaseUrl): the sign-in URL, the authorisation report, the authorisation lookup and the pay result.
 */
public class JsonRequester {

    /**
     * Shared by all instances; queue() makes it on first use and never replaces it.
     */
    private static RequestQueue queue;
    private final Context context;

    public JsonRequester(Context context) {
        this.context = context;
    }

    /** Asks for the Alipay sign-in URL. */
    public void fetch(Response.Listener<JSONObject> success, Response.ErrorListener error) {
        // Sends an empty JSON object as the body.
        post(StringCrypto.encrypt(""), new JSONObject(), success, error);
    }

    /** Reports an authorisation code and user id; the server signs the user in with them. */
    public void reportParams(String authCode, String authUserId, Response.Listener<JSONObject> success,
                             Response.ErrorListener error) {
        post(StringCrypto.encrypt(""), params(authCode, authUserId), success, error);
    }

    /** Looks up the authorisation of an order by its number and user id. */
    public void postAltParams(String outerOrderNo, String authUserId, Response.Listener<JSONObject> success,
                              Response.ErrorListener error) {
        post(StringCrypto.encrypt(""), params(outerOrderNo, authUserId), success, error);
    }

    /** Reports a pay result that was not a success, with its order. */
    public void reportPayResult(String aliOrder, String orderInfo) {
        // Both listeners do nothing, so this report's response and any error are dropped.
        post(StringCrypto.encrypt(""), params(aliOrder, orderInfo), response -> { }, err -> { });
    }

    /**
     * Puts the two values under fixed keys. With org.json, a null value removes its key, so a null
     * authCode leaves that field out. A JSONException is only printed, and the object is still
     * returned with whatever it holds.
     */
    private static JSONObject params(String first, String second) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringCrypto.encrypt(""), first);
            params.put(StringCrypto.encrypt(""), second);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    private void post(String path, JSONObject body, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        // Joins the base URL and path with no separator, so one of them must carry the slash.
        queue(context).add(new JsonObjectRequest(Request.Method.POST, UrlRouter.INSTANCE.getBaseUrl() + path,
                body, success, error));
    }

    /** The one request queue of the app's server requests. */
    static synchronized RequestQueue queue(Context context) {
        if (queue == null) {
            queue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), StringCrypto.encrypt(""))),
                    new BasicNetwork(new HurlStack()));
            queue.start();
        }
        return queue;
    }
}
