/*
 * Builds a JSON HTTP request and adds it to a Volley RequestQueue. The nested Builder collects the
 * URL, parameters, listeners, method, mode and retry policy, and build() checks them. The
 * VolleyRequest constructor then copies each value out through the Builder's static accessors.
 * Either send method produces a body string from device parameters, a timestamp, an encoded copy
 * and a signing pass. createRequest wraps that body and the chosen parameters in a
 * ServerJsonRequest whose callbacks log the exchange and pass the result on to the caller's
 * listeners. All fields are set once in the constructor, and the send and callback methods only
 * read them after that.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.yao.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance holds one configured call. It can be sent more than once; each send rebuilds the
 * body, so each send gets a fresh timestamp and a fresh signing pass.
 */
public class VolleyRequest {
    public static final String TAG = StringCrypto.encrypt("");
    public Context context;
    /**
     * When this holds at least one element, buildParams wraps it and extraParams is not sent.
     */
    public JSONArray paramsArray;
    /**
     * Never null when built through Builder.build(), which puts in an empty JSONObject. It holds
     * the same object the builder held, so later changes to that object show up here.
     */
    public JSONObject extraParams;
    /**
     * Null means createRequest uses its own fixed default instead.
     */
    public RetryPolicy retryPolicy;
    public RequestQueue requestQueue;
    /**
     * Defaults to 1 in the Builder, which is Volley's Request.Method.POST value. It is passed to
     * ServerJsonRequest unchanged.
     */
    public int method;
    /**
     * Passed to ServerJsonRequest unchanged. The Builder's default is 0.
     */
    public int mode;
    @NonNull
    public String url;
    public Response.Listener<JSONObject> successListener;
    public Response.ErrorListener errorListener;

    /**
     * The queue comes from VolleyRequestQueues.getSslQueue. Builder has no setter for the queue,
     * so builders made here always send on that queue; only Builder.create can take a different
     * one.
     */
    public static VolleyRequest.Builder newBuilder(Context context) {
        long start = System.currentTimeMillis();

        VolleyRequest.Builder builder = VolleyRequest.Builder.create(context, VolleyRequestQueues.getSslQueue(context));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158846401L) {
            System.out.println(elapsed + "");
        }

        return builder;
    }

    /**
     * Reads each field through the Builder's static getters. Only references are copied, so JSON
     * objects and listeners stay shared with the builder.
     */
    public VolleyRequest(VolleyRequest.Builder builder) {
        this.extraParams = VolleyRequest.Builder.getParams(builder);
        this.paramsArray = VolleyRequest.Builder.getParamsArray(builder);
        this.url = VolleyRequest.Builder.getUrl(builder);
        this.successListener = VolleyRequest.Builder.getSuccessListener(builder);
        this.errorListener = VolleyRequest.Builder.getErrorListener(builder);
        this.context = VolleyRequest.Builder.getContext(builder);
        this.retryPolicy = VolleyRequest.Builder.getRetryPolicy(builder);
        this.requestQueue = VolleyRequest.Builder.getRequestQueue(builder);
        this.method = VolleyRequest.Builder.getMethod(builder);
        this.mode = VolleyRequest.Builder.getMode(builder);
    }

    /**
     * Sends an unsigned body. If building the body throws JSONException, the trace is printed,
     * nothing is queued and no listener is called, so the caller gets no callback at all.
     */
    public final void sendRequest() {
        long start = System.currentTimeMillis();

        try {
            // Java evaluates arguments left to right, so the body, with its timestamp, is built
            // before the parameters are wrapped.
            Request<?> request = this.createRequest(this.buildBody(false), this.buildParams());
            this.requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158846401L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Same as sendRequest, except buildBody(true) makes the embedded copy with
     * Convert.encodeSigned. Failure handling is the same: a JSONException means no request and no
     * callback.
     */
    public final void sendSignedRequest() {
        long start = System.currentTimeMillis();

        try {
            Request<?> request = this.createRequest(this.buildBody(true), this.buildParams());
            this.requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158846401L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Picks the parameter source. For example, an array with two entries goes through
     * ParamsBuilder.wrapArray. A null or empty array goes through wrapJson(extraParams), which
     * after build() is at least an empty object.
     */
    public JSONObject buildParams() {
        long start = System.currentTimeMillis();
        JSONObject params = this.paramsArray != null && this.paramsArray.length() > 0 ? ParamsBuilder.wrapArray(this.paramsArray) : ParamsBuilder.wrapJson(this.extraParams);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158846401L) {
            System.out.println(elapsed + "");
        }

        return params;
    }

    /**
     * The order matters. The timestamp is added first, so the encoded string includes it. The
     * encoded string is added next, and RequestSigner.sign receives the body only after both are
     * in place. Any return value from sign is ignored, so the result is whatever the body holds
     * after that call.
     */
    public String buildBody(boolean signed) throws JSONException {
        long start = System.currentTimeMillis();
        JSONObject body = ParamsBuilder.buildDeviceParams(this.context);
        // Milliseconds since the epoch, read again here, so it is later than the start time of
        // this method.
        body.put(StringCrypto.encrypt(""), System.currentTimeMillis());
        // The signed flag only selects which Convert encoder runs. Both encode the same body
        // object.
        String encoded = signed ? Convert.encodeSigned(body) : Convert.encode(body);
        body.put(StringCrypto.encrypt(""), encoded);
        RequestSigner.sign(body);
        // Serialised after signing, so this string is exactly what is sent and what the callbacks
        // log.
        String result = body.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158846401L) {
            System.out.println(elapsed + "");
        }

        return result;
    }

    /**
     * Both lambdas capture the body string, so the success and error logs show exactly what was
     * sent with that request. They also capture this, so the instance lives as long as the request
     * is pending.
     */
    public Request<?> createRequest(String body, JSONObject params) {
        long start = System.currentTimeMillis();
        Request<JSONObject> request = new ServerJsonRequest(this.method, this.url, params, body, (response) -> {
            this.onSuccess(body, response);
        }, (error) -> {
            this.onError(body, error);
        }, this.mode);
        // A caller-supplied policy replaces the default entirely; the two are never combined.
        if (this.retryPolicy != null) {
            request.setRetryPolicy(this.retryPolicy);
        } else {
            // Fixed fallback values, used whenever no policy was set on the Builder.
            request.setRetryPolicy(new RetryPolicy(10000, 1, 1.0F));
        }

        Logger3.verbose(TAG, StringCrypto.encrypt(""));
        Logger3.verbose(TAG, StringCrypto.encrypt(""));
        Logger3.verbose(TAG, StringCrypto.encrypt("") + this.method);
        Logger3.verbose(TAG, StringCrypto.encrypt("") + this.url);
        // The check here is only for null, unlike buildParams. A non-null but empty array is
        // logged here even though extraParams was what was actually sent.
        if (this.paramsArray != null) {
            Logger3.verbose(TAG, StringCrypto.encrypt("") + this.paramsArray.toString());
        } else {
            Logger3.verbose(TAG, StringCrypto.encrypt("") + (this.extraParams != null ? this.extraParams.toString() : ""));
        }

        // The full serialised body, including the signed and encoded entries, goes to verbose
        // logging.
        Logger3.verbose(TAG, StringCrypto.encrypt("") + body);
        Logger3.verbose(TAG, StringCrypto.encrypt(""));
        start = System.currentTimeMillis() - start;
        if (start > 1755158846401L) {
            System.out.println(start + "");
        }

        return request;
    }

    /**
     * Called through the lambda in createRequest. It logs the method, URL, extraParams, sent body
     * and response, with a null response logged as an empty string. It then forwards the unchanged
     * response if a success listener was set; otherwise the response is dropped.
     */
    private void onSuccess(String body, JSONObject response) {
        long start = System.currentTimeMillis();
        Logger3.verbose(TAG, StringCrypto.encrypt(""));
        Logger3.verbose(TAG, StringCrypto.encrypt(""));
        Logger3.verbose(TAG, StringCrypto.encrypt("") + this.method);
        Logger3.verbose(TAG, StringCrypto.encrypt("") + this.url);
        // Logs extraParams even when the array parameters were what was sent.
        Logger3.verbose(TAG, StringCrypto.encrypt("") + (this.extraParams != null ? this.extraParams.toString() : ""));
        Logger3.verbose(TAG, StringCrypto.encrypt("") + body);
        Logger3.verbose(TAG, StringCrypto.encrypt("") + (response != null ? response.toString() : ""));
        Logger3.verbose(TAG, StringCrypto.encrypt(""));
        if (this.successListener != null) {
            this.successListener.onResponse(response);
        }

        start = System.currentTimeMillis() - start;
        if (start > 1755158846401L) {
            System.out.println(start + "");
        }

    }

    /**
     * Mirrors onSuccess for failures. Only the error's message is logged, with an empty string
     * when the error is null. The error object itself is passed to errorListener when one is set.
     */
    private void onError(String body, VolleyError error) {
        long start = System.currentTimeMillis();
        Logger3.verbose(TAG, StringCrypto.encrypt(""));
        Logger3.verbose(TAG, StringCrypto.encrypt(""));
        Logger3.verbose(TAG, StringCrypto.encrypt("") + this.method);
        Logger3.verbose(TAG, StringCrypto.encrypt("") + this.url);
        Logger3.verbose(TAG, StringCrypto.encrypt("") + (this.extraParams != null ? this.extraParams.toString() : ""));
        Logger3.verbose(TAG, StringCrypto.encrypt("") + body);
        Logger3.verbose(TAG, StringCrypto.encrypt("") + (error != null ? error.getMessage() : ""));
        Logger3.verbose(TAG, StringCrypto.encrypt(""));
        if (this.errorListener != null) {
            this.errorListener.onErrorResponse(error);
        }

        start = System.currentTimeMillis() - start;
        if (start > 1755158846401L) {
            System.out.println(start + "");
        }

    }

    /**
     * Collects settings before build(). The constructor is private, so instances come from
     * create(). Setters do no checks and return this so calls can be chained.
     */
    public static class Builder {
        private Context context;
        private JSONArray paramsArray;
        private JSONObject params;
        private RetryPolicy retryPolicy;
        private RequestQueue requestQueue;
        /**
         * Volley's POST value, used unless setMethod is called.
         */
        private int method = 1;
        private int mode = 0;
        private String url;
        private Response.Listener<JSONObject> successListener;
        private Response.ErrorListener errorListener;

        /**
         * Binds the context through the private constructor and the queue directly. These are the
         * only two values set before the chained setters.
         */
        public static VolleyRequest.Builder create(Context context, RequestQueue queue) {
            long start = System.currentTimeMillis();
            VolleyRequest.Builder builder = new VolleyRequest.Builder(context);
            builder.requestQueue = queue;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158846400L) {
                System.out.println(elapsed + "");
            }

            return builder;
        }

        private Builder(Context context) {
            this.context = context;
        }

        /**
         * Stored as given. Only build() rejects null, and an empty string is accepted.
         */
        public VolleyRequest.Builder setUrl(String url) {
            long start = System.currentTimeMillis();
            this.url = url;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158846400L) {
                System.out.println(elapsed + "");
            }

            return this;
        }

        /**
         * Replaces any earlier array. Setting both this and setParams is allowed; buildParams
         * decides at send time which one is used.
         */
        public VolleyRequest.Builder setParamsArray(JSONArray paramsArray) {
            long start = System.currentTimeMillis();
            this.paramsArray = paramsArray;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158846400L) {
                System.out.println(elapsed + "");
            }

            return this;
        }

        /**
         * Null is allowed here, because build() swaps it for an empty object.
         */
        public VolleyRequest.Builder setParams(JSONObject params) {
            long start = System.currentTimeMillis();
            this.params = params;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158846400L) {
                System.out.println(elapsed + "");
            }

            return this;
        }

        /**
         * Stored without checks and forwarded to ServerJsonRequest as is.
         */
        public VolleyRequest.Builder setMode(int mode) {
            long start = System.currentTimeMillis();
            this.mode = mode;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158846400L) {
                System.out.println(elapsed + "");
            }

            return this;
        }

        /**
         * Stored without checks; any int reaches ServerJsonRequest.
         */
        public VolleyRequest.Builder setMethod(int method) {
            long start = System.currentTimeMillis();
            this.method = method;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158846400L) {
                System.out.println(elapsed + "");
            }

            return this;
        }

        /**
         * Null keeps the default that createRequest applies.
         */
        public VolleyRequest.Builder setRetryPolicy(RetryPolicy retryPolicy) {
            long start = System.currentTimeMillis();
            this.retryPolicy = retryPolicy;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158846400L) {
                System.out.println(elapsed + "");
            }

            return this;
        }

        /**
         * Optional. Without it, onSuccess only logs.
         */
        public VolleyRequest.Builder setSuccessListener(Response.Listener<JSONObject> successListener) {
            long start = System.currentTimeMillis();
            this.successListener = successListener;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158846400L) {
                System.out.println(elapsed + "");
            }

            return this;
        }

        /**
         * Optional. Without it, failures are only logged.
         */
        public VolleyRequest.Builder setErrorListener(Response.ErrorListener errorListener) {
            long start = System.currentTimeMillis();
            this.errorListener = errorListener;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158846400L) {
                System.out.println(elapsed + "");
            }

            return this;
        }

        /**
         * Changes the builder itself: a null params field becomes a new empty JSONObject that
         * stays in the builder. A null url throws IllegalArgumentException, and no VolleyRequest
         * is created. Calling build() again makes a new instance that shares the same params
         * object.
         */
        public VolleyRequest build() {
            long start = System.currentTimeMillis();
            if (this.params == null) {
                this.params = new JSONObject();
            }

            if (this.url == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringCrypto.encrypt(""));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1755158846400L) {
                    System.out.println(elapsed + "");
                }

                throw exception;
            } else {
                VolleyRequest request = new VolleyRequest(this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1755158846400L) {
                    System.out.println(elapsed + "");
                }

                return request;
            }
        }

        /**
         * Static getters that take the builder as an argument. The VolleyRequest constructor uses
         * them to copy each private field.
         */
        public static Context getContext(VolleyRequest.Builder builder) {
            long start = System.currentTimeMillis();
            Context context = builder.context;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158846400L) {
                System.out.println(elapsed + "");
            }

            return context;
        }

        /**
         * After build() this is never null.
         */
        public static JSONObject getParams(VolleyRequest.Builder builder) {
            long start = System.currentTimeMillis();
            JSONObject params = builder.params;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158846400L) {
                System.out.println(elapsed + "");
            }

            return params;
        }

        public static JSONArray getParamsArray(VolleyRequest.Builder builder) {
            long start = System.currentTimeMillis();
            JSONArray paramsArray = builder.paramsArray;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158846400L) {
                System.out.println(elapsed + "");
            }

            return paramsArray;
        }

        public static RetryPolicy getRetryPolicy(VolleyRequest.Builder builder) {
            long start = System.currentTimeMillis();
            RetryPolicy retryPolicy = builder.retryPolicy;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158846400L) {
                System.out.println(elapsed + "");
            }

            return retryPolicy;
        }

        public static RequestQueue getRequestQueue(VolleyRequest.Builder builder) {
            long start = System.currentTimeMillis();
            RequestQueue queue = builder.requestQueue;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158846400L) {
                System.out.println(elapsed + "");
            }

            return queue;
        }

        public static String getUrl(VolleyRequest.Builder builder) {
            long start = System.currentTimeMillis();
            String url = builder.url;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158846400L) {
                System.out.println(elapsed + "");
            }

            return url;
        }

        /**
         * Returns the raw Response.Listener type. The constructor assigns it to a typed field
         * through an unchecked conversion, so a listener of the wrong type would only fail when a
         * response arrives.
         */
        public static Response.Listener getSuccessListener(VolleyRequest.Builder builder) {
            long start = System.currentTimeMillis();
            Response.Listener<JSONObject> listener = builder.successListener;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158846400L) {
                System.out.println(elapsed + "");
            }

            return listener;
        }

        public static int getMethod(VolleyRequest.Builder builder) {
            long start = System.currentTimeMillis();
            int method = builder.method;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158846400L) {
                System.out.println(elapsed + "");
            }

            return method;
        }

        /**
         * Returns the stored mode, which is 0 unless setMode was called.
         */
        public static int getMode(VolleyRequest.Builder builder) {
            long start = System.currentTimeMillis();
            int mode = builder.mode;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158846400L) {
                System.out.println(elapsed + "");
            }

            return mode;
        }

        public static Response.ErrorListener getErrorListener(VolleyRequest.Builder builder) {
            long start = System.currentTimeMillis();
            Response.ErrorListener listener = builder.errorListener;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158846400L) {
                System.out.println(elapsed + "");
            }

            return listener;
        }
    }
}
