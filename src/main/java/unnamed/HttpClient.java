/*
 * One lazily built OkHttpClient with 10-second connect and read timeouts and one application
 * interceptor. The rest turns Volley method numbers into HTTP names and routes errors: causes
 * become VolleyErrors, server codes become a YGServerError, and each goes through
 * ThreadHelper.runOnMainThread. methodName, handleError and handleServerError only delegate.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.yao.guang.base.net.YGServerError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * The SDK's shared OkHttp client. A request may carry a {@link TimeoutTag} (its own timeout) and a
 * {@link RetryTag} (how often a failed call is tried again); failures reach the error listener on
 * the main thread.
 */
public final class HttpClient {
    /**
     * volatile lets a thread that sees it non-null also see the fully built client, which the
     * double-checked locking in getClient needs.
     */
    private static volatile OkHttpClient client;

    private HttpClient() {
    }

    public static final class TimeoutTag {
        public final int timeoutMs;

        public TimeoutTag(int timeoutMs) {
            this.timeoutMs = timeoutMs;
        }
    }

    public static final class RetryTag {
        public final int retries;
        public final int limit;

        public RetryTag(int retries, int limit) {
            this.retries = retries;
            this.limit = limit;
        }
    }

    public static OkHttpClient getClient() {
        if (client == null) {
            synchronized (HttpClient.class) {
                // Rechecked under the lock so two threads that both saw null build only one
                // client.
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(10, TimeUnit.SECONDS)
                            .addInterceptor(HttpClient::intercept)
                            .build();
                }
            }
        }
        return client;
    }

    private static Response intercept(Interceptor.Chain chain) throws IOException {
        TimeoutTag timeout = chain.request().tag(TimeoutTag.class);
        // Without a TimeoutTag the 10-second defaults stay; the tag sets both connect and read
        // timeout, and 0 means no timeout in OkHttp.
        if (timeout != null) {
            chain = chain.withConnectTimeout(timeout.timeoutMs, TimeUnit.MILLISECONDS)
                    .withReadTimeout(timeout.timeoutMs, TimeUnit.MILLISECONDS);
        }
        RetryTag retry = chain.request().tag(RetryTag.class);
        // Only IOExceptions are retried, not HTTP error responses, and each retry resends the same
        // request at once.
        int attemptsLeft = retry != null ? retry.retries : 0;
        while (true) {
            try {
                return chain.proceed(chain.request());
            } catch (IOException e) {
                // Post-decrement tests the old count: retries 2 gives 2 then retry, 1 then retry,
                // 0 then throw, so three attempts; with no tag the first failure throws.
                if (attemptsLeft-- <= 0) {
                    throw e;
                }
            }
        }
    }

    /**
     * The numbers follow Volley's Request.Method constants; any unlisted value, such as 0, gives
     * GET.
     */
    public static String getMethodName(int method) {
        switch (method) {
            case 1:
                return "POST";
            case 2:
                return "PUT";
            case 3:
                return "DELETE";
            case 4:
                return "HEAD";
            case 5:
                return "OPTIONS";
            case 6:
                return "TRACE";
            case 7:
                return "PATCH";
            default:
                return "GET";
        }
    }

    public static String methodName(int method) {
        return getMethodName(method);
    }

    public static void dispatchFailure(ErrorListener listener, Throwable cause) {
        // An existing VolleyError is passed on unchanged; any other cause is wrapped.
        VolleyError error = cause instanceof VolleyError ? (VolleyError) cause : new VolleyError(cause);
        // With a null listener nothing is posted and the error is dropped.
        if (listener != null) {
            ThreadHelper.runOnMainThread(() -> listener.onErrorResponse(error));
        }
    }

    public static void dispatchError(ErrorListener listener, int code, String message) {
        YGServerError error = new YGServerError();
        error.setErrorCode(code);
        error.setMessage(message);
        dispatchFailure(listener, error);
    }

    public static void handleError(ErrorListener listener, Throwable cause) {
        dispatchFailure(listener, cause);
    }

    public static void handleServerError(ErrorListener listener, int code, String message) {
        dispatchError(listener, code, message);
    }
}
