/*
 * Sends a JSON API request through an OkHttp client and reports the outcome to Volley-style
 * listeners. The Builder collects four flags that can only be switched on, plus a listener, and
 * the constructor copies them into final fields. send runs execute, which builds the headers, a
 * body for methods that carry one, and optional timeout and retry tags, then enqueues the call.
 * buildCallbacks wraps the listeners so that completions routed through them log timing and
 * request details before forwarding, and parseResponse receives the response body. Failures during
 * building, on the network or while parsing go to an error listener through
 * HttpClient.dispatchFailure or dispatchError.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.convert.Convert;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class JsonNetworkRequest<T> extends ApiRequest<JsonNetworkRequest<T>, T> {
    /**
     * When set, the body is sent as the plain JSON string instead of going through Convert.encode;
     * it is ignored when jsonBody is set.
     */
    public final boolean rawJson;
    /**
     * When set, the header that carries the serialised request JSON is left out.
     */
    public final boolean plainText;
    /**
     * When set, params is sent as JSON text directly, skipping the rawJson and escapeHeaders body
     * handling.
     */
    public final boolean jsonBody;
    /**
     * When set, the body bytes pass through ByteTransformer.encode and one extra header is added.
     */
    public final boolean escapeHeaders;
    /**
     * Copied from the builder; the success path in handleResponse forwards to successListener, not
     * to this field.
     */
    public final Listener<T> listener;

    public JsonNetworkRequest(Builder<T, ?> builder) {
        super(builder);
        this.rawJson = Builder.isRawJson(builder);
        this.plainText = Builder.isPlainText(builder);
        this.jsonBody = Builder.isJsonBody(builder);
        this.escapeHeaders = Builder.isEscapeHeaders(builder);
        this.listener = Builder.getListener(builder);
    }

    /**
     * Static accessor so the anonymous OkHttp callback can reach the unwrapped errorListener,
     * which bypasses the logging wrapper.
     */
    public static ErrorListener getErrorListener(JsonNetworkRequest request) {
        return request.errorListener;
    }

    /**
     * Builds a Volley JsonRequest from the base request body and errorListener, passing null as
     * the success listener.
     */
    @Override
    public Request<?> createRequest(final String sessionKey, JSONObject body) {
        JsonRequest jsonRequest = new JsonRequest(method, url,
                getRequestBody(), null, errorListener);
        return jsonRequest;
    }

    @WorkerThread
    public void execute() {
        // Everything up to enqueue sits in this try, so a failure while building the request
        // reaches errorListener instead of escaping the worker thread.
        try {
            String rawRequest = buildRequestJson(false);
            String methodName = HttpClient.getMethodName(method);

            // The callbacks are built before the call is enqueued, so their start time also covers
            // request construction.
            Pair<Listener<T>, ErrorListener> pair = buildCallbacks(rawRequest, methodName);
            final Listener<T> successCallback = pair.first;
            final ErrorListener errorCallback = pair.second;

            final JSONObject fullRequestBody = jsonBody ? params : getRequestBody();
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url);
            // These are Volley's method codes for POST, PUT and PATCH, the only methods given a
            // body; any other method gets a null body.
            if (method == 1 || method == 2 || method == 7) {
                final MediaType mediaType = MediaType.parse(StringCrypto.encrypt(""));
                if (jsonBody) {
                    builder.method(methodName, RequestBody.create(mediaType, fullRequestBody.toString()));
                } else {
                    // Without rawJson the JSON text is run through Convert.encode; with
                    // escapeHeaders the resulting string is further encoded as UTF-8 bytes by
                    // ByteTransformer.
                    String bodyJson = rawJson ? fullRequestBody.toString() : Convert.encode(fullRequestBody.toString());
                    builder.method(methodName, escapeHeaders ? RequestBody.create(mediaType, ByteTransformer.encode(bodyJson.getBytes(StandardCharsets.UTF_8))) : RequestBody.create(mediaType, bodyJson));
                }
            } else {
                builder.method(methodName, null);
            }
            Headers.Builder headerBuilder = new Headers.Builder();
            headerBuilder.add(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
            headerBuilder.add(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
            if (!plainText) {
                // addUnsafeNonAscii is needed because the request JSON may hold non-ASCII
                // characters, which Headers.Builder.add rejects with an exception.
                headerBuilder.addUnsafeNonAscii(StringCrypto.encrypt(""), rawRequest);
            }
            if (escapeHeaders) {
                headerBuilder.add(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
            }
            if (config != null) {
                // A timeout of zero or less adds no tag, leaving the client's own timeout in
                // force.
                if (config.getCurrentTimeout() > 0) {
                    builder.tag(HttpClient.TimeoutTag.class, new HttpClient.TimeoutTag(config.getCurrentTimeout()));
                }
                // The retry count is read from a field of the config by reflection
                Integer retry = 1;
                try {
                    retry = (Integer) ReflectUtils.reflect(config).field(StringCrypto.encrypt("")).get();
                } catch (Throwable ignore) {
                }
                if (retry != null && retry > 0) {
                    builder.tag(HttpClient.RetryTag.class, new HttpClient.RetryTag(retry, config.getMaxRetries()));
                }
            }
            builder.headers(headerBuilder.build());
            HttpClient.getClient().newCall(builder.build()).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    // Network failures go through the wrapped callback, so they are logged with
                    // timing before reaching errorListener.
                    HttpClient.dispatchFailure(errorCallback, e);
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    if (response.body() == null) {
                        // A missing body is reported as an error with code -1 and never reaches
                        // parseResponse.
                        HttpClient.dispatchError(errorCallback, -1, StringCrypto.encrypt(""));
                        return;
                    }
                    try {
                        parseResponse(response.body(), fullRequestBody, successCallback, errorCallback);
                    } catch (Throwable e) {
                        // Exceptions from parsing go to the raw errorListener rather than the
                        // wrapped errorCallback, so no timing log is written for them.
                        HttpClient.dispatchFailure(JsonNetworkRequest.getErrorListener(JsonNetworkRequest.this), e);
                    }
                }
            });
        } catch (Throwable e) {
            HttpClient.dispatchFailure(errorListener, e);
        }
    }

    @Override
    public void send() {
        // Checking for a non-null Looper first keeps threads without one on the direct path. On
        // the main thread, execute is handed to MainThreadExecutor.post instead of running inline.
        if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
            MainThreadExecutor.post(this::execute);
        } else {
            execute();
        }
    }

    /**
     * Receives the body, the request JSON that was sent, and both wrapped callbacks; the body
     * shown here does nothing, so only an override can turn the response into a callback.
     */
    public void parseResponse(@NonNull ResponseBody body,
                              JSONObject requestParams,
                              Listener<T> listener,
                              ErrorListener errorListener
    ) throws Throwable {
    }

    /**
     * Captures one elapsedRealtime start time that both lambdas share, so whichever fires logs the
     * elapsed time since the callbacks were built.
     */
    public Pair<Listener<T>, ErrorListener> buildCallbacks(final String requestJson, final String methodName) {
        final long startTimeBack = SystemClock.elapsedRealtime();

        Listener<T> successCallback = response -> {
            JsonNetworkRequest.this.handleResponse(startTimeBack, methodName, requestJson, response);
        };

        ErrorListener errorCallback = error -> {
            JsonNetworkRequest.this.handleError(startTimeBack, methodName, requestJson, error);
        };

        if (Logger3.isLoggable()) {
            Logger3.verboseWithLevel(StringCrypto.encrypt(""), StringCrypto.encrypt(""), 2);
            Logger3.verboseWithLevel(StringCrypto.encrypt(""), StringCrypto.encrypt(""), 2);
            Logger3.verboseWithLevel(StringCrypto.encrypt(""), StringCrypto.encrypt("")
                    + method + StringCrypto.encrypt("") + methodName, 2);
            Logger3.verboseWithLevel(StringCrypto.encrypt(""), StringCrypto.encrypt("") + url, 2);
            // A request built with paramArray logs that array; otherwise params is logged, or an
            // empty string if it is null.
            if (paramArray != null) {
                Logger3.verboseWithLevel(StringCrypto.encrypt(""), StringCrypto.encrypt("") + paramArray.toString(), 2);
            } else {
                Logger3.verboseWithLevel(StringCrypto.encrypt(""), StringCrypto.encrypt("") + (params != null ? params.toString() : ""), 2);
            }
            Logger3.verboseWithLevel(StringCrypto.encrypt(""), StringCrypto.encrypt("") + requestJson, 2);
            Logger3.verboseWithLevel(StringCrypto.encrypt(""), StringCrypto.encrypt(""), 2);
        }

        return new Pair<>(successCallback, errorCallback);
    }

    /**
     * Logs the elapsed time, method, URL, params, raw request and response, then forwards the
     * response with an unchecked cast to T.
     */
    private void handleResponse(final long startTime, final String methodName, final String rawRequest, final Object response) {
        long start = System.currentTimeMillis();
        if (Logger3.isLoggable()) {
            Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
            Logger3.verboseWithLevel(StringCrypto.encrypt(""), StringCrypto.encrypt("") + (SystemClock.elapsedRealtime() - startTime), 2);
            Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt("") + method + StringCrypto.encrypt("") + methodName);
            Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt("") + url);
            Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt("") + (params != null ? params.toString() : ""));
            Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt("") + rawRequest);
            Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt("") + (response != null ? response.toString() : ""));
            Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
        }
        // Nothing is delivered when no successListener was set, so the response is only logged.
        if (successListener != null) {
            successListener.onResponse((T) response);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158846417L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Mirrors handleResponse but logs the error message, and forwards the VolleyError to
     * errorListener when one is set.
     */
    private void handleError(final long startTime, final String methodName, final String rawRequest, VolleyError error) {
        long start = System.currentTimeMillis();
        if (Logger3.isLoggable()) {
            Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
            Logger3.verboseWithLevel(StringCrypto.encrypt(""), StringCrypto.encrypt("") + (SystemClock.elapsedRealtime() - startTime), 2);
            Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt("") + method + StringCrypto.encrypt("") + methodName);
            Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt("") + url);
            Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt("") + (params != null ? params.toString() : ""));
            Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt("") + rawRequest);
            Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt("") + (error != null ? error.getMessage() : ""));
            Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
        }
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158846416L) {
            System.out.println(cost + "");
        }
    }

    /**
     * The self-referencing InstBuilder type lets each setter return the concrete subclass builder,
     * so chained calls keep its own methods available.
     */
    public abstract static class Builder<T, InstBuilder extends Builder<T, InstBuilder>> extends ApiRequest.Builder<JsonNetworkRequest<T>, T> {
        private boolean rawJson = false;
        private boolean plainText = false;
        private boolean escapeHeaders = false;
        private boolean jsonBody = false;
        private Listener<T> listener;

        public Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        /**
         * These static readers expose the private flags to the JsonNetworkRequest constructor.
         */
        public static boolean isRawJson(Builder builder) {
            return builder.rawJson;
        }

        public static boolean isPlainText(Builder builder) {
            return builder.plainText;
        }

        public static boolean isJsonBody(Builder builder) {
            return builder.jsonBody;
        }

        public static boolean isEscapeHeaders(Builder builder) {
            return builder.escapeHeaders;
        }

        public static Listener getListener(Builder builder) {
            return builder.listener;
        }

        public InstBuilder setListener(Listener<T> listener) {
            this.listener = listener;
            return (InstBuilder) this;
        }

        /**
         * Each flag setter only switches its flag on, and the flags start false, so a flag cannot
         * be cleared once set.
         */
        public InstBuilder setRawJson() {
            this.rawJson = true;
            return (InstBuilder) this;
        }

        public InstBuilder setPlainText() {
            this.plainText = true;
            return (InstBuilder) this;
        }

        public InstBuilder setJsonBody() {
            this.jsonBody = true;
            return (InstBuilder) this;
        }

        public InstBuilder setEscapeHeaders() {
            this.escapeHeaders = true;
            return (InstBuilder) this;
        }

        /**
         * Replaces a null params with an empty JSONObject, then throws IllegalArgumentException if
         * no url was set.
         */
        public void validate() {
            if (params == null) {
                params = new JSONObject();
            }
            if (url == null) {
                throw new IllegalArgumentException(StringCrypto.encrypt(""));
            }
        }
    }
}
