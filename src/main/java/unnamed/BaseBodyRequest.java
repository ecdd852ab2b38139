/*
 * Holds a fixed String body and a success listener. getBody encodes the body as UTF-8 each time it
 * is asked, and deliverResponse passes the parsed value on. Subclasses parse the network answer
 * through the parent Request.
 */
package unnamed;

import com.android.volley.Response;
import java.nio.charset.StandardCharsets;

/**
 * A Volley request sending a prepared text body; subclasses parse the answer and may rework it
 * before it is delivered.
 */
public abstract class BaseBodyRequest<T> extends Request<T> {
    private final Response.Listener<T> listener;
    private final String body;

    public BaseBodyRequest(int method, String url, String body, Response.Listener<T> listener,
                           Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.body = body;
    }

    @Override
    public void deliverResponse(T response) {
        // A null listener simply drops the response.
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    @Override
    public byte[] getBody() {
        // A null body yields null, so the request is sent without one. UTF-8 may use several bytes
        // per character; for example, "é" becomes two bytes.
        return body == null ? null : body.getBytes(StandardCharsets.UTF_8);
    }
}
