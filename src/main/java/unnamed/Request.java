/*
 * Adapts Volley's parse step to the SDK's own response types.
 */
package unnamed;

import com.android.volley.Response;

/**
 * Base of the SDK's Volley requests: they parse the queue's raw answer as {@link NetworkResponse}
 * into a {@link VolleyResponse}.
 */
public abstract class Request<T> extends com.android.volley.Request<T> {
    public Request(int method, String url, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
    }

    public abstract VolleyResponse<? extends T> parseNetworkResponse(NetworkResponse response);

    @Override
    @SuppressWarnings("unchecked")
    protected Response<T> parseNetworkResponse(com.android.volley.NetworkResponse response) {
        return (Response<T>) parseNetworkResponse(new NetworkResponse(response)).toResponse();
    }
}
