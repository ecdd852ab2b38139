/*
 * Creates builders for the SDK's JSON requests, each bound to the SSL request queue that
 * VolleyRequestQueues gives for the context. A factory instance holds only a Context to pass to
 * each new builder, and the static entry points need no factory at all. Every fluent step on the
 * builder ends in one of the overridden setters (setUrl, setParams, setMethod, setSuccessListener,
 * setErrorListener, setTimeout) or in setConfig, so the many aliases differ only in name. build or
 * self validates the builder and returns a new JsonApiRequest made from its settings.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import org.json.JSONObject;

/**
 * Makes the SDK's JSON requests: a builder per request, sent over {@link HttpClient} by
 * {@link JsonNetworkRequest}. Callers name the builder's steps in several forms; each form sets the
 * same request field.
 */
public class HttpRequestFactory {
    /**
     * Only handed to each new builder; the factory keeps no other state.
     */
    private final Context context;

    private HttpRequestFactory(Context context) {
        this.context = context;
    }

    /**
     * Returns a new factory on every call, and getInstance does the same; no instance is cached or
     * shared.
     */
    public static HttpRequestFactory forApp(Context context) {
        return new HttpRequestFactory(context);
    }

    public static HttpRequestFactory getInstance(Context context) {
        return new HttpRequestFactory(context);
    }

    /**
     * Every builder path ends here, so all requests go through the queue chosen in the builder's
     * constructor.
     */
    public static HttpRequestBuilder create(Context context) {
        return new HttpRequestBuilder(context);
    }

    public static HttpRequestBuilder newBuilder(Context context) {
        return create(context);
    }

    public static HttpRequestBuilder newRequest(Context context) {
        return create(context);
    }

    public HttpRequestBuilder newBuilder() {
        return create(context);
    }

    /**
     * A shortcut that creates a builder with the URL already set; the other fields stay at the
     * parent builder's defaults.
     */
    public HttpRequestBuilder newJsonRequest(String url) {
        return create(context).url(url);
    }

    public static class HttpRequestBuilder extends JsonNetworkRequest.Builder<JSONObject, HttpRequestBuilder> {
        public HttpRequestBuilder(Context context) {
            // The queue is fixed at construction; no builder step changes it.
            super(context, VolleyRequestQueues.getSslQueue(context));
        }

        public HttpRequestBuilder newJsonRequest(String url) {
            return url(url);
        }

        /**
         * Each override calls the parent setter and returns this, so the chain keeps the
         * HttpRequestBuilder type and its aliases stay reachable.
         */
        @Override
        public HttpRequestBuilder setUrl(String url) {
            super.setUrl(url);
            return this;
        }

        public HttpRequestBuilder url(String url) {
            return setUrl(url);
        }

        public HttpRequestBuilder withUrl(String url) {
            return setUrl(url);
        }

        @Override
        public HttpRequestBuilder setParams(JSONObject params) {
            super.setParams(params);
            return this;
        }

        public HttpRequestBuilder params(JSONObject params) {
            return setParams(params);
        }

        public HttpRequestBuilder withParams(JSONObject params) {
            return setParams(params);
        }

        public HttpRequestBuilder setBody(JSONObject params) {
            return setParams(params);
        }

        public HttpRequestBuilder body(JSONObject params) {
            return setParams(params);
        }

        public HttpRequestBuilder requestData(JSONObject params) {
            return setParams(params);
        }

        /**
         * Marks the body as JSON through the inherited no-argument setJsonBody before storing the
         * params, so one call does both steps.
         */
        public HttpRequestBuilder setJsonBody(JSONObject params) {
            setJsonBody();
            return setParams(params);
        }

        public HttpRequestBuilder jsonBody(JSONObject params) {
            return setJsonBody(params);
        }

        public HttpRequestBuilder json(JSONObject params) {
            return setJsonBody(params);
        }

        /**
         * Returns the inherited setJsonBody result, which the compiler accepts as
         * HttpRequestBuilder, so chaining continues on this builder.
         */
        public HttpRequestBuilder json() {
            return setJsonBody();
        }

        public HttpRequestBuilder asJson() {
            return setJsonBody();
        }

        public HttpRequestBuilder useJsonBody() {
            return setJsonBody();
        }

        /**
         * These three steps change nothing and only return this.
         */
        public HttpRequestBuilder withHeaders() {
            return this;
        }

        public HttpRequestBuilder addHeaders() {
            return this;
        }

        public HttpRequestBuilder withDefaults() {
            return this;
        }

        /**
         * Turns caching on; no builder step here turns it back off.
         */
        public HttpRequestBuilder withCache() {
            setShouldCache(true);
            return this;
        }

        @Override
        public HttpRequestBuilder setMethod(int method) {
            super.setMethod(method);
            return this;
        }

        public HttpRequestBuilder method(int method) {
            return setMethod(method);
        }

        public HttpRequestBuilder withMethod(int method) {
            return setMethod(method);
        }

        /**
         * Uses Volley's GET method constant; any other method needs setMethod with a Volley
         * constant.
         */
        public HttpRequestBuilder useGetMethod() {
            return setMethod(com.android.volley.Request.Method.GET);
        }

        @Override
        public HttpRequestBuilder setSuccessListener(Response.Listener<JSONObject> listener) {
            super.setSuccessListener(listener);
            return this;
        }

        public HttpRequestBuilder successListener(Response.Listener<JSONObject> listener) {
            return setSuccessListener(listener);
        }

        public HttpRequestBuilder withListener(Response.Listener<JSONObject> listener) {
            return setSuccessListener(listener);
        }

        public HttpRequestBuilder setSuccessCallback(Response.Listener<JSONObject> listener) {
            return setSuccessListener(listener);
        }

        public HttpRequestBuilder onSuccess(Response.Listener<JSONObject> listener) {
            return setSuccessListener(listener);
        }

        public HttpRequestBuilder success(Response.Listener<JSONObject> listener) {
            return setSuccessListener(listener);
        }

        @Override
        public HttpRequestBuilder setErrorListener(Response.ErrorListener listener) {
            super.setErrorListener(listener);
            return this;
        }

        public HttpRequestBuilder errorListener(Response.ErrorListener listener) {
            return setErrorListener(listener);
        }

        public HttpRequestBuilder withErrorListener(Response.ErrorListener listener) {
            return setErrorListener(listener);
        }

        public HttpRequestBuilder onError(Response.ErrorListener listener) {
            return setErrorListener(listener);
        }

        public HttpRequestBuilder fail(Response.ErrorListener listener) {
            return setErrorListener(listener);
        }

        @Override
        public HttpRequestBuilder setTimeout(int timeout) {
            super.setTimeout(timeout);
            return this;
        }

        /**
         * The policy is stored through the parent's setConfig; this method only makes it
         * chainable.
         */
        public HttpRequestBuilder setRetryPolicy(RetryPolicy policy) {
            setConfig(policy);
            return this;
        }

        public HttpRequestBuilder withRetryPolicy(RetryPolicy policy) {
            return setRetryPolicy(policy);
        }

        /**
         * Only the retry count comes from the caller; the other two arguments are fixed at 10000
         * and 1.0F.
         */
        public HttpRequestBuilder retries(int retries) {
            return setRetryPolicy(new RetryPolicy(10000, retries, 1.0F));
        }

        /**
         * Calls validate before building, so an invalid builder fails here, and each call makes a
         * new request from the current settings.
         */
        @Override
        public JsonApiRequest self() {
            validate();
            return new JsonApiRequest(this);
        }

        public JsonApiRequest build() {
            return self();
        }
    }
}
