/*
 * Turns a parameter string into a JSON POST. The parameters are parsed first, the result type is
 * read from the subclass's generic declaration, and the request is then queued. On success Gson
 * maps the answer to T by field name; on failure the error's message goes to onFail.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A JSON request of the anti-addiction account service: posts the parameters to a path of the app's server (its
 * base-URL setting, UrlRouter.getBaseUrl) and hands the answer back as T (read by field name), or the failure.
 */
public abstract class BaseRequest2<T> {

    private static final Gson GSON = new Gson();

    protected void sendRequest(Context context, String path, String params, BidCallback<T> callback) {
        JSONObject body;
        try {
            body = new JSONObject(params);
        } catch (JSONException e) {
            callback.onFail(e.getMessage());
            return;
        }
        // The subclass must extend BaseRequest2 directly with a concrete type argument, such as
        // BaseRequest2<Result>; otherwise this cast or the type lookup fails.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // A null error message reaches onFail as the text "null".
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, UrlRouter.INSTANCE.getBaseUrl() + path, body,
                response -> callback.onSuccess(GSON.fromJson(response.toString(), type)),
                error -> callback.onFail(String.valueOf(error.getMessage())));
        JsonRequester.queue(context).add(request);
    }
}
