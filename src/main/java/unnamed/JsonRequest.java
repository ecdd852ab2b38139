/*
 * Sends a JSON object as a UTF-8 body and turns the reply bytes into a JSONObject, which is cast
 * to T without a check. T is expected to be JSONObject or a supertype of it. Otherwise the
 * listener's use of the value would fail with a ClassCastException.
 */
package unnamed;

import com.android.volley.ParseError;

import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * A Volley request that sends a JSON object and delivers the JSON object the server answers.
 */
public class JsonRequest<T> extends Request<T> {
    private final Response.Listener<T> listener;
    private final String requestBody;

    public JsonRequest(int method, String url, JSONObject jsonRequest,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        // The body text is made once here, so later changes to the JSONObject are not sent; a null
        // object means no body.
        this.requestBody = jsonRequest == null ? null : jsonRequest.toString();
    }

    @Override
    protected void deliverResponse(T response) {
        // A null listener makes the request fire-and-forget on success.
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        return requestBody == null ? null : requestBody.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    @SuppressWarnings("unchecked")
    public VolleyResponse<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // Cache metadata comes from the response headers through HttpHeaderParser.
            return ApiCallbacks.success((T) new JSONObject(ByteDecoder.decode(response.data)),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            // Any failure in decoding or JSON parsing becomes a ParseError result instead of being
            // thrown.
            return ApiCallbacks.error(new ParseError(e));
        }
    }
}
