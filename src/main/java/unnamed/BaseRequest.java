/*
 * One request class that serves two shapes. The String constructors send no body and deliver the
 * answer as text. The JSON constructors turn the body into text up front, may set a content type
 * and a timeout, and deliver a JSONObject. The json flag chosen by the constructor steers
 * parseNetworkResponse, and the listener receives whichever type was parsed.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;

import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A Volley request delivering the answer as text, or, when made with a JSON body, as a JSON object.
 */
public class BaseRequest extends Request<Object> {
    /**
     * The listener is a raw type because it holds either a String or a JSONObject listener; the
     * json flag keeps it matched to what is parsed.
     */
    @SuppressWarnings("rawtypes")
    private final Response.Listener listener;
    private final String body;
    private final String contentType;
    private final boolean json;

    public BaseRequest(int method, String url, Response.Listener<String> listener,
                       Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.body = null;
        this.contentType = null;
        this.json = false;
    }

    public BaseRequest(String url, Response.Listener<String> listener,
                       Response.ErrorListener errorListener) {
        this(Method.GET, url, listener, errorListener);
    }

    public BaseRequest(int method, String url, JSONObject body, String contentType,
                       Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        // The JSON becomes text once, here, so later changes to the JSONObject are not sent.
        this.body = body == null ? null : body.toString();
        this.contentType = contentType;
        this.json = true;
    }

    public BaseRequest(int method, String url, JSONObject body, String contentType,
                       Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
                       int timeoutMs) {
        this(method, url, body, contentType, listener, errorListener);
        // A timeout of zero or below keeps the default retry policy.
        if (timeoutMs > 0) {
            setRetryPolicy(new RetryPolicy(timeoutMs, 1, 1.0F));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void deliverResponse(Object response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    @Override
    public String getBodyContentType() {
        // Without an explicit content type, the parent's default applies.
        return contentType != null ? contentType : super.getBodyContentType();
    }

    @Override
    public byte[] getBody() {
        return body != null ? body.getBytes(StandardCharsets.UTF_8) : null;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Copies the parent's headers into a new map that callers can modify.
        return new HashMap<>(super.getHeaders());
    }

    @Override
    public VolleyResponse<?> parseNetworkResponse(NetworkResponse response) {
        try {
            // The body is always read as UTF-8. Invalid JSON, or any other exception while
            // parsing, becomes a ParseError.
            String text = new String(response.data, StandardCharsets.UTF_8);
            Object parsed = json ? new JSONObject(text) : text;
            return ApiCallbacks.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return ApiCallbacks.error(new ParseError(e));
        }
    }
}
