/*
 * Ties a builder's self step to building: self hands back whatever the subclass's buildRequest
 * returns.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;

/**
 * Builder of a {@link BaseNetRequest}: {@link #buildRequest()} makes the request.
 */
@SuppressWarnings("rawtypes")
public abstract class RequestBuilder extends ApiRequest.Builder {
    public RequestBuilder(Context context, RequestQueue queue) {
        super(context, queue);
    }

    public abstract ApiRequest buildRequest();

    @Override
    public ApiRequest self() {
        return buildRequest();
    }
}
