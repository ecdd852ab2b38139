/*
 * Holds the settings for one JSON request sent through a Volley RequestQueue, copied from a
 * Builder when the request object is constructed. send() hands enqueue2 to MainThreadExecutor.
 * enqueue2 builds a signed device-parameter string with buildRequestJson and a body with
 * getRequestBody. It then passes both to the subclass's createRequest and adds the resulting
 * Volley Request to the queue. Builder gathers settings through chained setters, and build() only
 * returns what the subclass's self() produces.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.yao.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * T is the concrete subclass, so Builder.build() can return it without a cast; U is the response
 * type delivered to successListener.
 */
public abstract class ApiRequest<T extends ApiRequest<T, U>, U> {
    public JSONObject params;
    public JSONArray paramArray;
    public Response.Listener<U> successListener;
    public Response.ErrorListener errorListener;
    public RetryPolicy config;
    public static final String DEFAULT_KEY = StringCrypto.encrypt("");
    /**
     * Copied from Builder.method, which starts at 1 unless setMethod or method() is called;
     * createRequest in the subclass decides how it is used.
     */
    public int method;
    @NonNull
    public String url;
    public Context context;
    public RequestQueue requestQueue;
    /**
     * Stays 0 when setTimeout is never called; only subclasses give it meaning.
     */
    public int timeout;
    /**
     * True unless the builder's setShouldCache(false) was called, because the Builder constructor
     * sets it to true.
     */
    public boolean shouldCache;

    /**
     * Copies each builder field once, so later builder changes do not reach this instance. The
     * params JSONObject and JSONArray are shared by reference, so mutating them afterwards still
     * changes what is sent.
     */
    public ApiRequest(Builder<T, U> builder) {
        params = builder.params;
        paramArray = builder.paramArray;
        url = builder.url;
        successListener = builder.successListener;
        errorListener = builder.errorListener;
        context = builder.context;
        config = builder.config;
        requestQueue = builder.requestQueue;
        method = builder.method;
        timeout=builder.timeout;
        shouldCache = builder.shouldCache;
    }

    // 构造请求体
    public JSONObject getRequestBody() {
        // A non-empty paramArray takes priority, and params is then ignored. For example,
        // paramArray=[{"a":1}] with params={"b":2} wraps only the array. A null or zero-length
        // array falls through to wrapping params, which may itself be null.
        JSONObject json;
            long start = System.currentTimeMillis();
            if ((paramArray != null) && (paramArray.length() > 0)) {
                json= ParamsBuilder.wrapArray(paramArray);
                long time = System.currentTimeMillis() - start;
                if (time>1755158846397L) System.out.println(time+"");
                return json;
            }
            json= ParamsBuilder.wrapJson(params);
            long time = System.currentTimeMillis() - start;
            if (time>1755158846397L) System.out.println(time+"");
            return json;
    }

    // 设置用于创建请求的逻辑
    public abstract Request<?> createRequest(String signedJson, JSONObject requestBody);

    /**
     * The JSON is not built here; building and enqueuing run later inside enqueue2 through
     * MainThreadExecutor, so a failure there is not reported to the caller of send.
     */
    public void send() {
        long startTime = System.currentTimeMillis();
            MainThreadExecutor.execute(this::enqueue2);
            long time = System.currentTimeMillis() - startTime;
            if (time>1755158846397L) System.out.println(time+"");
            return ;
    }

    /**
     * Order matters: the signed string and body are built before createRequest, which needs both.
     * A JSONException from buildRequestJson stops everything before the queue is touched, and it
     * is only printed. Neither listener is called from here.
     */
    private void enqueue2(){
        long startTime = System.currentTimeMillis();
            try {
                String signedJson = buildRequestJson(false);
                JSONObject requestBody = getRequestBody();
                Request<?> request = createRequest(signedJson, requestBody);
                // requestQueue comes straight from the Builder constructor; if it was null this
                // line throws a NullPointerException, which the JSONException handler does not
                // catch.
                requestQueue.add(request);
                long time = System.currentTimeMillis() - startTime;
                if (time>1755158846397L) System.out.println(time+"");
                return ;
           } catch (JSONException e) {
                e.printStackTrace();
           }
           long time = System.currentTimeMillis() - startTime;
           if (time>1755158846397L) System.out.println(time+"");
           return ;
    }

    /**
     * Starts from the device parameters for context and adds a Clock2 timestamp. It then encodes
     * the whole root, timestamp included, with Convert.encodeDebug when verifyDebug is true or
     * Convert.encode otherwise. The encoded string is put back into root, and RequestSigner.sign
     * is called last, after both additions, with its return value ignored.
     */
    public String buildRequestJson(boolean verifyDebug) throws JSONException {
        String str;
        long startTime = System.currentTimeMillis();
            JSONObject root = ParamsBuilder.buildDeviceParams(context);
            root.put(StringCrypto.encrypt(""), Clock2.currentTime());
            String base = (verifyDebug) ? Convert.encodeDebug(root) : Convert.encode(root);
            root.put(StringCrypto.encrypt(""), base);
            RequestSigner.sign(root);
            str= root.toString();
            long time = System.currentTimeMillis() - startTime;
            if (time>1755158846397L) System.out.println(time+"");
            return str;
    }

    /**
     * Fields are public, so they can be set directly as well as through the chained setters; every
     * setter returns this builder.
     */
    public abstract static class Builder<T extends ApiRequest<T, U>, U> {
        public JSONObject params;
        public String url;
        public Response.Listener<U> successListener;
        public Response.ErrorListener errorListener;
        public RetryPolicy config;
        public JSONArray paramArray;
        public Context context;
        public RequestQueue requestQueue;
        /**
         * 1 is the value of Volley's Request.Method.POST.
         */
        public int method = 1;
        public int timeout;
        public boolean shouldCache;

        /**
         * Only context, requestQueue and shouldCache get values here; url, listeners, params and
         * config stay null and timeout stays 0 until set.
         */
        public Builder(Context context, RequestQueue requestQueue) {
            this.context = context;
            this.requestQueue = requestQueue;
            shouldCache = true;
        }

        /**
         * Subclasses create the concrete request here, normally reading this builder's fields;
         * build() has no other way to produce T.
         */
        public abstract T self();

        public Builder<T, U> setErrorListener(Response.ErrorListener errorListener) {
            long startTime = System.currentTimeMillis();
                this.errorListener = errorListener;
                long time = System.currentTimeMillis() - startTime;
                if (time>1755158846396L) System.out.println(time+"");
                return this;
        }

        public Builder<T, U> setSuccessListener(Response.Listener<U> successListener) {
            long startTime = System.currentTimeMillis();
                this.successListener = successListener;
                long time = System.currentTimeMillis() - startTime;
                if (time>1755158846396L) System.out.println(time+"");
                return this;
        }

        public Builder<T, U> setConfig(RetryPolicy config) {
            long startTime = System.currentTimeMillis();
                this.config = config;
                long time = System.currentTimeMillis() - startTime;
                if (time>1755158846396L) System.out.println(time+"");
                return this;
        }

        public Builder<T, U> setParamArray(JSONArray paramArray) {
            long startTime = System.currentTimeMillis();
                this.paramArray = paramArray;
                long time = System.currentTimeMillis() - startTime;
                if (time>1755158846396L) System.out.println(time+"");
                return this;
        }

        public Builder<T, U> setParams(JSONObject params) {
            long startTime = System.currentTimeMillis();
                this.params = params;
                long time = System.currentTimeMillis() - startTime;
                if (time>1755158846396L) System.out.println(time+"");
                return this;
        }

        public Builder<T, U> setMethod(int method) {
            long startTime = System.currentTimeMillis();
                this.method = method;
                long time = System.currentTimeMillis() - startTime;
                if (time>1755158846396L) System.out.println(time+"");
                return this;
        }

        public Builder<T, U> setShouldCache(boolean shouldCache) {
            long startTime = System.currentTimeMillis();
                this.shouldCache = shouldCache;
                long time = System.currentTimeMillis() - startTime;
                if (time>1755158846396L) System.out.println(time+"");
                return this;
        }

        public Builder<T, U> setUrl(String url) {
            long startTime = System.currentTimeMillis();
                this.url = url;
                long time = System.currentTimeMillis() - startTime;
                if (time>1755158846396L) System.out.println(time+"");
                return this;
        }

        /**
         * url, json, onSuccess, onError and method are short aliases that forward to the matching
         * set method and return the same builder.
         */
        public Builder<T, U> url(String url) {
            return setUrl(url);
        }

        public Builder<T, U> json(JSONObject params) {
            return setParams(params);
        }

        public Builder<T, U> onSuccess(Response.Listener<U> successListener) {
            return setSuccessListener(successListener);
        }

        public Builder<T, U> onError(Response.ErrorListener errorListener) {
            return setErrorListener(errorListener);
        }

        public Builder<T, U> method(int method) {
            return setMethod(method);
        }

        /**
         * Nothing is validated here: a missing url, params or listener passes through to self()
         * unchanged.
         */
        public T build() {
            return self();
        }

        public Builder<T, U> setTimeout(int timeout) {
            long startTime = System.currentTimeMillis();
                this.timeout = timeout;
                long time = System.currentTimeMillis() - startTime;
                if (time>1755158846396L) System.out.println(time+"");
                return this;
        }
    }
}
