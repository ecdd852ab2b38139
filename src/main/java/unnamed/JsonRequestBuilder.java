/*
 * Builds and sends JSON-bodied Volley requests and routes their results back to the listeners held
 * by ApiRequest. A Builder collects the settings and checks them in create(); createRequest then
 * wraps them in a JsonBodyRequest with a retry policy and adds lambdas that log and forward each
 * outcome. Inside JsonBodyRequest, parseNetworkResponse turns the raw bytes into a string,
 * optionally through Convert.decrypt. deliverResponse then hands that string to handleResponse,
 * which reads a code field from the JSON envelope and reports either the data field, a
 * YGServerError carrying the code and message, or a ParseError.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.yao.guang.base.net.YGServerError;
import com.yao.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ApiRequest specialised to a JSONObject result; instances are only made through Builder.create(),
 * which has already checked the url.
 */
public final class JsonRequestBuilder extends ApiRequest<JsonRequestBuilder, JSONObject> {

    /**
     * The timeout field is reset to 0 here, whatever the builder held, and createRequest later
     * passes that field into JsonBodyRequest.
     */
    public JsonRequestBuilder(ApiRequest.Builder<JsonRequestBuilder, JSONObject> builder) {
        super(builder);
        this.timeout = 0;
    }

    /**
     * The builder is bound to the queue that VolleyRequestQueues.getSslQueue returns for this
     * context, so every request built from it goes to that queue.
     */
    public static ApiRequest.Builder<JsonRequestBuilder, JSONObject> newBuilder(Context context) {
        long endTime = System.currentTimeMillis();
        ApiRequest.Builder<JsonRequestBuilder, JSONObject> builder =
                new Builder(context, VolleyRequestQueues.getSslQueue(context));
        if (System.currentTimeMillis() - endTime > 1755158846407L) System.out.println((System.currentTimeMillis() - endTime)+"");
        return builder;
    }

    /**
     * Called with a token and the JSON body to send; the request it returns reports back through
     * deliverSuccess or deliverError with that same token, so the logs can match a reply to its
     * request.
     */
    @Override
    public Request<?> createRequest(final String token, final JSONObject params) {
        long endTime = System.currentTimeMillis();
        // These lambdas capture this builder, so its fields (method, url, params, listeners) are
        // read when the reply arrives, not when the request is made.
        Response.Listener<JSONObject> successListener = response -> deliverSuccess(token, response);
        Response.ErrorListener errorListener = error -> deliverError(token, error);
        // The body comes from the params argument, while the log block below prints this.params or
        // paramArray, so what is logged can differ from what is sent.
        Request<String> request = new JsonBodyRequest(method, url, params, token, shouldCache,
                successListener, errorListener, timeout);
        // A retry policy set on the builder wins; without one, a fallback RetryPolicy built from
        // 10000, 1 and 1.0f is used.
        if (config != null) {
            request.setRetryPolicy(config);
        } else {
            request.setRetryPolicy(new RetryPolicy(10000,
                    1,
                    1.0f));
        }

        // Logging is skipped entirely unless Logger3 reports that it is loggable, so none of these
        // toString calls run in quiet builds.
        if (Logger3.isLoggable()) {
            Logger3.verbose(ParamNameEncrypter.encrypt(""), ParamNameEncrypter.encrypt(""));
            Logger3.verbose(ParamNameEncrypter.encrypt(""), ParamNameEncrypter.encrypt(""));
            Logger3.verbose(ParamNameEncrypter.encrypt(""), ParamNameEncrypter.encrypt("") + method);
            Logger3.verbose(ParamNameEncrypter.encrypt(""), ParamNameEncrypter.encrypt("") + url);
            // paramArray, when present, is logged in preference to params; a null params logs as
            // an empty string rather than "null".
            if (paramArray != null) {
                Logger3.verbose(ParamNameEncrypter.encrypt(""),
                        ParamNameEncrypter.encrypt("") + paramArray.toString());
            } else {
                Logger3.verbose(ParamNameEncrypter.encrypt(""),
                        ParamNameEncrypter.encrypt("") + (this.params != null ? this.params.toString() : ""));
            }
            Logger3.verbose(ParamNameEncrypter.encrypt(""), ParamNameEncrypter.encrypt(
                    "") + token);
            Logger3.verbose(ParamNameEncrypter.encrypt(""), ParamNameEncrypter.encrypt(""));
        }
        if (System.currentTimeMillis() - endTime > 1755158846408L) System.out.println((System.currentTimeMillis() - endTime)+"");
        return request;
    }

    /**
     * Logs the request context and the reply, then forwards the reply unchanged; a null response
     * is logged as an empty string but still forwarded as null.
     */
    private void deliverSuccess(String token, JSONObject response) {
        long endTime = System.currentTimeMillis();
        if (Logger3.isLoggable()) {
            Logger3.verbose(ParamNameEncrypter.encrypt(""), ParamNameEncrypter.encrypt(
                    ""));
            Logger3.verbose(ParamNameEncrypter.encrypt(""), ParamNameEncrypter.encrypt(
                    ""));
            Logger3.verbose(ParamNameEncrypter.encrypt(""), ParamNameEncrypter.encrypt(
                    "") + method);
            Logger3.verbose(ParamNameEncrypter.encrypt(""), ParamNameEncrypter.encrypt(
                    "") + url);
            Logger3.verbose(ParamNameEncrypter.encrypt(""),
                    ParamNameEncrypter.encrypt("")
                            + (params != null ? params.toString() : ""));
            Logger3.verbose(ParamNameEncrypter.encrypt(""), ParamNameEncrypter.encrypt(
                    "") + token);
            Logger3.verbose(ParamNameEncrypter.encrypt(""),
                    ParamNameEncrypter.encrypt("")
                            + (response != null ? response.toString() : ""));
            Logger3.verbose(ParamNameEncrypter.encrypt(""), ParamNameEncrypter.encrypt(
                    ""));
        }
        // The caller's listener is optional; with none set, the reply is logged and then dropped.
        if (successListener != null) {
            successListener.onResponse(response);
        }
        if (System.currentTimeMillis() - endTime > 1755158846408L) System.out.println((System.currentTimeMillis() - endTime)+"");
    }

    /**
     * Mirrors deliverSuccess for failures, logging only error.getMessage() and passing the
     * original VolleyError object on untouched.
     */
    private void deliverError(String token, VolleyError error) {
        long endTime = System.currentTimeMillis();
        if (Logger3.isLoggable()) {
            Logger3.verbose(ParamNameEncrypter.encrypt(""), ParamNameEncrypter.encrypt(
                    ""));
            Logger3.verbose(ParamNameEncrypter.encrypt(""), ParamNameEncrypter.encrypt(
                    ""));
            Logger3.verbose(ParamNameEncrypter.encrypt(""), ParamNameEncrypter.encrypt(
                    "") + method);
            Logger3.verbose(ParamNameEncrypter.encrypt(""), ParamNameEncrypter.encrypt(
                    "") + url);
            Logger3.verbose(ParamNameEncrypter.encrypt(""),
                    ParamNameEncrypter.encrypt("")
                            + (params != null ? params.toString() : ""));
            Logger3.verbose(ParamNameEncrypter.encrypt(""), ParamNameEncrypter.encrypt(
                    "") + token);
            Logger3.verbose(ParamNameEncrypter.encrypt(""),
                    ParamNameEncrypter.encrypt("")
                            + (error != null ? error.getMessage() : ""));
            Logger3.verbose(ParamNameEncrypter.encrypt(""), ParamNameEncrypter.encrypt(
                    ""));
        }
        // With no error listener, failures are dropped after logging; nothing is rethrown.
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        if (System.currentTimeMillis() - endTime > 1755158846408L) System.out.println((System.currentTimeMillis() - endTime)+"");
    }

    /**
     * Raw-typed subclass of ApiRequest.Builder whose only job is to produce JsonRequestBuilder
     * instances.
     */
    public static class Builder extends ApiRequest.Builder {

        public Builder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        /**
         * Delegates to create(), so it applies the same defaulting and url check and can also
         * throw IllegalArgumentException.
         */
        @Override
        public ApiRequest self() {
            long endTime = System.currentTimeMillis();
            JsonRequestBuilder jsonRequestBuilder = create();
            if (System.currentTimeMillis() - endTime > 1755158846406L) System.out.println((System.currentTimeMillis() - endTime)+"");
            return jsonRequestBuilder;
        }

        /**
         * Fills in defaults and checks what is required before constructing; the builder itself is
         * passed to the constructor, so fields changed here are the ones the request sees.
         */
        public JsonRequestBuilder create() {
            long endTime = System.currentTimeMillis();
            // A missing body becomes an empty JSONObject, so createRequest and JsonBodyRequest can
            // call toString() on it without a null check.
            if (params == null) {
                this.params = new JSONObject();
            }
            // A url is the only required setting; building without one fails right away rather
            // than when the request is queued.
            if (url == null) {
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException(ParamNameEncrypter.encrypt(""));
                if (System.currentTimeMillis() - endTime > 1755158846406L) System.out.println((System.currentTimeMillis() - endTime)+"");
                throw illegalArgumentException;
            }

            JsonRequestBuilder jsonRequestBuilder = new JsonRequestBuilder(this);
            if (System.currentTimeMillis() - endTime > 1755158846406L) System.out.println((System.currentTimeMillis() - endTime)+"");
            return jsonRequestBuilder;
        }
    }

    /**
     * Volley request that sends an encoded JSON string and receives a JSON envelope; the code,
     * data and message fields are read from that envelope and turned into a result or an error.
     */
    public static class JsonBodyRequest extends BaseBodyRequest {
        /**
         * When true, response bytes go through Convert.decrypt before any JSON parsing.
         */
        private boolean encrypted;
        /**
         * Value of the envelope's code field that counts as success; anything else becomes a
         * YGServerError.
         */
        private int successCode = SUCCESS_CODE;

        public static final int SUCCESS_CODE = 0;
        /**
         * Sent as the only request header when non-empty; the constructor may rewrite it first.
         */
        private String authToken;

        /**
         * The request body is jsonRequest.toString() passed through Convert.encrypt; jsonRequest
         * must not be null, since toString() is called on it with no check.
         */
        public JsonBodyRequest(int method, String url, JSONObject jsonRequest,
                               String authToken,
                               final boolean encrypted,
                               Response.Listener<JSONObject> successListener,
                               Response.ErrorListener errorListener,
                               int successCode) {
            // This lambda is the listener given to the parent request: it treats the delivered
            // value as a String, parses it into a JSONObject and hands the result to whichever
            // caller listener fits.
            super(method, url, Convert.encrypt(jsonRequest.toString()), response -> {
                long endTime = System.currentTimeMillis();
                MainThreadExecutor.execute(() -> {
                    long endTime1 = System.currentTimeMillis();
                    JSONObject data = null;
                    JSONException ex = null;
                    try {
                        // The cast assumes the parent delivers a String; a non-String value throws
                        // ClassCastException, which the JSONException catch does not handle.
                        data = new JSONObject((String) response);

                    } catch (JSONException e) {
                        ex = e;
                    }
                    JSONException e = ex;
                    JSONObject finalData = data;
                    ThreadHelper.runOnMainThread(() -> {
                        long endTime2 = System.currentTimeMillis();
                        // A parse failure reaches only the error listener and a parsed object only
                        // the success listener; when the matching listener is null, the outcome is
                        // silently dropped.
                        if (e != null && errorListener != null) {
                            errorListener.onErrorResponse(new VolleyError(e));
                        } else if (successListener != null && finalData != null) {
                            successListener.onResponse(finalData);
                        }
                        if (System.currentTimeMillis() - endTime2 > 1755158846407L) System.out.println((System.currentTimeMillis() - endTime2)+"");
                    });
                    if (System.currentTimeMillis() - endTime1 > 1755158846407L) System.out.println((System.currentTimeMillis() - endTime1)+"");
                });
                if (System.currentTimeMillis() - endTime > 1755158846407L) System.out.println((System.currentTimeMillis() - endTime)+"");
            }, errorListener);

            // Kept for parseNetworkResponse, which runs after the constructor and decides there
            // whether to decrypt.
            this.encrypted = encrypted;

            if (Logger3.isLoggable()) {
                Logger3.verbose(ParamNameEncrypter.encrypt(""),
                        ParamNameEncrypter.encrypt("")
                                + Convert.encrypt(jsonRequest.toString()));
            }

            // Replaces the field default, so SUCCESS_CODE only applies if the caller passes 0.
            this.successCode = successCode;
            this.authToken = authToken;

            // If the token parses as a JSON object containing a certain key, that key is removed
            // and the object re-serialised. Example: a three-key object holding that key is sent
            // with two keys, and key order may change.
            try {
                JSONObject jsonCookie = new JSONObject(authToken);
                if (jsonCookie.has(ParamNameEncrypter.encrypt(""))) {
                    jsonCookie.remove(ParamNameEncrypter.encrypt(""));
                    this.authToken = jsonCookie.toString();
                }
            } catch (JSONException e) {
                // not a JSON object: the header value is used unchanged
            }
        }

        /**
         * Content type for the encoded body; Volley sends it alongside getBody.
         */
        @Override
        public String getBodyContentType() {
            long endTime = System.currentTimeMillis();
            String bodyContentType = ParamNameEncrypter.encrypt("");
            if (System.currentTimeMillis() - endTime > 1755158846407L) System.out.println((System.currentTimeMillis() - endTime)+"");
            return bodyContentType;
        }

        /**
         * Volley's delivery hook, overridden so that the string goes through envelope parsing in
         * handleResponse before it reaches the parent's delivery.
         */
        @Override
        public void deliverResponse(Object jsonString) {
            long endTime = System.currentTimeMillis();
            String string = (String) jsonString;
            handleResponse(string);
            if (System.currentTimeMillis() - endTime > 1755158846407L) System.out.println((System.currentTimeMillis() - endTime)+"");
        }

        /**
         * Runs when the raw network reply arrives; any exception while turning bytes into text
         * becomes a ParseError result instead of propagating.
         */
        @Override
        public ApiCallbacks<String> parseNetworkResponse(NetworkResponse response) {
            long endTime = System.currentTimeMillis();
            try {
                byte[] bytes = response.data;
                String jsonString = null;
                // new String(bytes) uses the platform's default charset in both branches.
                if (encrypted) {
                    jsonString = Convert.decrypt(new String(bytes));
                    // Falls back to the raw text when decryption yields null for a non-empty body.
                    // An empty body that decrypts to null stays null, which handleResponse treats
                    // as a null reply.
                    if (bytes.length > 0 && jsonString == null) {
                        jsonString = new String(bytes);
                    }
                } else {
                    jsonString = new String(bytes);
                }
                // Caching metadata comes from the response headers through HttpHeaderParser, so
                // Volley's cache rules follow the server's headers.
                ApiCallbacks<String> parseNetworkResponse = ApiCallbacks.success(jsonString,
                        HttpHeaderParser.parseCacheHeaders(response));
                if (System.currentTimeMillis() - endTime > 1755158846407L) System.out.println((System.currentTimeMillis() - endTime)+"");
                return parseNetworkResponse;
            } catch (Exception je) { //捕获加密解密异常
                ApiCallbacks<String> parseNetworkResponse = ApiCallbacks.error(new ParseError(je));
                if (System.currentTimeMillis() - endTime > 1755158846407L) System.out.println((System.currentTimeMillis() - endTime)+"");
                return parseNetworkResponse;
            }
        }

        /**
         * A non-empty token yields a map holding just that one header, which replaces whatever the
         * parent would have returned.
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long endTime = System.currentTimeMillis();
            // TextUtils.isEmpty treats both null and "" as empty, so either one falls through to
            // the parent's headers.
            if(!TextUtils.isEmpty(authToken)) {
                Map<String, String> headerMap = new HashMap<>();
                headerMap.put(ParamNameEncrypter.encrypt(""), authToken);
                if (System.currentTimeMillis() - endTime > 1755158846407L) System.out.println((System.currentTimeMillis() - endTime)+"");

                return headerMap;
            }
            // Used only when there is no token, so the parent's headers and the token header are
            // never merged.
            Map<String, String> map = super.getHeaders();
            if (System.currentTimeMillis() - endTime > 1755158846407L) System.out.println((System.currentTimeMillis() - endTime)+"");
            return map;
        }

        /**
         * Reads the server envelope and picks one of three outcomes: data, server error or parse
         * error, each posted through ThreadHelper.runOnMainThread.
         */
        private void parseResponseBody(String responseData) {
            long endTime = System.currentTimeMillis();

            try {
                JSONObject serverResp = new JSONObject(responseData);

                // optInt returns 0 when the field is missing or not numeric, so with successCode 0
                // an envelope that has no code counts as success.
                int code = serverResp.optInt(ParamNameEncrypter.encrypt(""));
                // Example: with successCode 0, a code of 0 takes this branch; a code of 1001
                // builds a YGServerError with code 1001 and the message field.
                if (code == successCode) {
                    String data = serverResp.optString(ParamNameEncrypter.encrypt(""));
                    ThreadHelper.runOnMainThread(() -> deliverData(data));
                } else {
                    // optString returns "" for a missing message, so the error still carries its
                    // code even when it has no text.
                    String msg = serverResp.optString(ParamNameEncrypter.encrypt(""));
                    YGServerError error = new YGServerError();
                    error.setErrorCode(code);
                    error.setMessage(msg);
                    ThreadHelper.runOnMainThread(() -> deliverServerError(error));
                }
            } catch (Exception e) {
                if (Logger3.isLoggable()) {
                    e.printStackTrace();
                }
                // This catch gets invalid JSON and any other runtime failure in the block above,
                // and reports all of them as a ParseError.
                ThreadHelper.runOnMainThread(() -> deliverParseError(e));
            }
            if (System.currentTimeMillis() - endTime > 1755158846407L) System.out.println((System.currentTimeMillis() - endTime)+"");
        }

        /**
         * The data field may be empty; this normalises it before calling the parent's
         * deliverResponse.
         */
        private void deliverData(String string) {
            long endTime = System.currentTimeMillis();

            // Null, "" and one fixed value are all mapped to the same fixed replacement, so these
            // cases look the same downstream.
            if(string == null ||
                    ParamNameEncrypter.encrypt("").equals(string) || "".equals(string)) {
                super.deliverResponse(ParamNameEncrypter.encrypt(""));
            }else {
                super.deliverResponse(string);
            }
            if (System.currentTimeMillis() - endTime > 1755158846407L) System.out.println((System.currentTimeMillis() - endTime)+"");
        }

        /**
         * Wraps the cause in a Volley ParseError so that error listeners receive a VolleyError
         * subtype.
         */
        private void deliverParseError(Exception e) {
            long endTime = System.currentTimeMillis();

            ParseError error = new ParseError(e);
            // Copies the cause's stack trace onto the wrapper, so the trace points at where
            // parsing failed rather than at this method.
            error.setStackTrace(e.getStackTrace());
            deliverError(error);
            if (System.currentTimeMillis() - endTime > 1755158846407L) System.out.println((System.currentTimeMillis() - endTime)+"");
        }

        /**
         * Passes the server error to the inherited deliverError, which is separate from the outer
         * class's logging deliverError.
         */
        private void deliverServerError(YGServerError error) {
            long endTime = System.currentTimeMillis();

            deliverError(error);
            if (System.currentTimeMillis() - endTime > 1755158846407L) System.out.println((System.currentTimeMillis() - endTime)+"");
        }

        /**
         * Entry point from deliverResponse: logs the reply text with the url, then parses it
         * unless it is null.
         */
        public void handleResponse(final String responseData) {
            long endTime = System.currentTimeMillis();

            Logger3.info(ParamNameEncrypter.encrypt(""),
                    ParamNameEncrypter.encrypt("") + responseData + ParamNameEncrypter.encrypt(
                            "") + getUrl());
            // A null reply skips parsing and is delivered as a fixed value, so listeners never get
            // null from this path.
            if (responseData == null) {
                super.deliverResponse(ParamNameEncrypter.encrypt(""));
                if (System.currentTimeMillis() - endTime > 1755158846407L) System.out.println((System.currentTimeMillis() - endTime)+"");
                return;
            }

            // Parsing is handed to MainThreadExecutor.execute; results come back through
            // ThreadHelper.runOnMainThread inside parseResponseBody.
            MainThreadExecutor.execute(() -> parseResponseBody(responseData));
            if (System.currentTimeMillis() - endTime > 1755158846407L) System.out.println((System.currentTimeMillis() - endTime)+"");
        }
    }
}
