/*
 * Runs Volley requests asynchronously through an HttpNetwork delegate and reports each outcome to
 * a ResponseCallback as a NetworkResponse or an error. dispatchRequest passes parsed headers to
 * the delegate, whose callback routes the result into handleResponse or handleFailure. Bodies
 * already in memory are delivered at once, while stream bodies are read by a ReadStreamTask on the
 * IO executor using the byte array pool. Failures build an error entry and schedule a RetryTask,
 * which may call dispatchRequest again, so the IO executor must exist before the first request.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * A network performing Volley requests over an {@link unnamed.HttpNetwork}.
 */
public class AsyncNetwork extends RequestDispatcher {
    /**
     * Does the actual HTTP work; the two executor setters pass it the same executors this
     * dispatcher receives.
     */
    private final HttpNetwork delegate;
    /**
     * Buffers used by ResponseHelper.readStream when a stream body is read; build() supplies one
     * even when none is set.
     */
    private final ByteArrayPool byteArrayPool;

    private AsyncNetwork(HttpNetwork delegate, ByteArrayPool byteArrayPool) {
        this.delegate = delegate;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void setBlockingExecutor(ExecutorService executor) {
        super.setBlockingExecutor(executor);
        // The delegate gets the same executor as the superclass, so both sides use the one passed
        // here.
        delegate.setBlockingExecutor(executor);
    }

    @Override
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void setNonBlockingExecutor(ExecutorService executor) {
        super.setNonBlockingExecutor(executor);
        delegate.setNonBlockingExecutor(executor);
    }

    @Override
    public void dispatchRequest(Request<?> request, ResponseCallback callback) {
        // Checked before any network work because handleResponse and handleFailure later schedule
        // tasks on this executor from inside callbacks.
        if (getIoExecutor() == null) {
            throw new IllegalStateException("mBlockingExecuter must be set before making a request");
        }
        // elapsedRealtime is monotonic, so the durations derived from it ignore wall-clock
        // changes; a retry re-enters this method and starts a new timer.
        long requestStart = SystemClock.elapsedRealtime();

        Map<String, String> headerMap = HeaderParser.parseHeaders(request.oo0〇OO〇O8hqhbf());
        delegate.performRequest(request, headerMap, new HttpNetwork.NetworkCallback() {
            @Override
            public void onResponse(HttpResponseData response) {
                AsyncNetwork.this.handleResponse(request, requestStart, response, callback);
            }

            @Override
            public void onError(IOException e) {
                // An I/O error has no response or body, so the error entry is built from the
                // exception alone.
                AsyncNetwork.this.handleFailure(request, callback, e, requestStart, null, null);
            }

            @Override
            public void onAuthFailure(AuthFailureError e) {
                // Auth failures bypass handleFailure, so they reach the callback directly and are
                // never retried.
                callback.onError(e);
            }
        });

    }

    private void handleResponse(
            Request<?> request, long requestStart, HttpResponseData response, ResponseCallback callback) {
        int statusCode = response.getStatusCode();
        List<Header> responseHeaders = response.getHeaders();
        // 304 Not Modified
        if (statusCode == 304) {
            // A 304 carries no body to read; createCacheResponse builds the result from the
            // request and the 304's headers.
            NetworkResponse networkResponse = ResponseHelper.createCacheResponse(
                    request, SystemClock.elapsedRealtime() - requestStart, responseHeaders);
            callback.onResponse(networkResponse);
            return;
        }

        byte[] data = response.getBytes();
        // A response with neither bytes nor stream is treated as an empty body, so for example a
        // 204 with no content is delivered as a zero-length array instead of taking the stream
        // branch.
        if (data == null && response.getStream() == null) {
            data = new byte[0];
        }

        if (data != null) {
            deliverResponseBody(requestStart, statusCode, response, request, callback, responseHeaders, data);
        } else {
            // Reading the stream can block, so it is read on the blocking executor.
            InputStream stream = response.getStream();
            // Reading a stream can block, so it runs on the IO executor; the task reports through
            // deliverResponseBody or handleFailure.
            getIoExecutor()
                    .execute(
                            new ReadStreamTask<>(stream, response, request, callback, requestStart, responseHeaders, statusCode));
        }

    }

    private void deliverResponseBody(
            long requestStart,
            int statusCode,
            HttpResponseData response,
            Request<?> request,
            ResponseCallback listener,
            List<Header> responseHeaders,
            byte[] data) {
        ResponseHelper.logResponse(SystemClock.elapsedRealtime() - requestStart, request, data, statusCode);
        // Only 200 to 299 count as success, so 200 and 204 are delivered, while 301, 404 or 500 go
        // to handleFailure with the body kept for the error entry; a 304 never reaches this check.
        if (statusCode < 200 || statusCode > 299) {
            // failure, retry
            handleFailure(request, listener, new IOException(), requestStart, response, data);
            return;
        }
        NetworkResponse networkResponse =
                new NetworkResponse(
                        statusCode,
                        data,
                        false,
                        SystemClock.elapsedRealtime() - requestStart,
                        responseHeaders);
        listener.onResponse(networkResponse);
    }


    private void handleFailure(
            Request<?> request,
            ResponseCallback listener,
            IOException exception,
            long requestStart,
            @Nullable HttpResponseData response,
            @Nullable byte[] responseContents) {
        try {
            // createErrorEntry may throw a VolleyError instead of returning an entry; the listener
            // then gets that error and no RetryTask is scheduled.
            ResponseHelper.CacheEntry entry = ResponseHelper.createErrorEntry(request, exception, requestStart, response, responseContents);

            // Add the task to handle the retry to the blocking thread.
            getIoExecutor().execute(new RetryTask<>(request, entry, listener));
        } catch (VolleyError volleyError) {
            listener.onError(volleyError);
        }
    }




    public static class Builder {
        /**
         * Capacity passed to the ByteArrayPool constructor when the builder has no pool.
         */
        private static final int DEFAULT_POOL_SIZE = 4096;
        private @NonNull
        HttpNetwork delegate;
        private ByteArrayPool byteArrayPool;

        /**
         * Constructs a new builder with the provided delegate object that performs the requests.
         */
        public Builder(@NonNull HttpNetwork delegate) {
            this.delegate = delegate;
            byteArrayPool = null;
        }

        /**
         * Sets the byte array pool to use for transferring data across the loading boundary with the
         * delegate.
         *
         * <p>If not set, a default byte array pool will be created to use a small private pool of
         * memory.
         */
        public Builder setByteArrayPool(ByteArrayPool byteArrayPool) {
            this.byteArrayPool = byteArrayPool;
            return this;
        }

        public AsyncNetwork build() {
            // The default pool is created only here, so a builder given its own pool never
            // allocates one.
            if (byteArrayPool == null) {
                byteArrayPool = new ByteArrayPool(DEFAULT_POOL_SIZE);
            }
            return new AsyncNetwork(delegate, byteArrayPool);
        }
    }

    /** Task to handle reading the response body stream on the IO thread. */
    public class ReadStreamTask<T> extends RequestTask<T> {

        public HttpResponseData response;
        public Request<T> request;
        public long startTime;
        public List<Header> headers;
        public InputStream stream;
        public int statusCode;
        public ResponseCallback listener;

        public ReadStreamTask(
                InputStream stream,
                HttpResponseData response,
                Request<T> request,
                ResponseCallback listener,
                long startTime,
                List<Header> headers,
                int statusCode) {
            super(request);
            this.stream = stream;
            this.response = response;
            this.request = request;
            this.listener = listener;
            this.startTime = startTime;
            this.headers = headers;
            this.statusCode = statusCode;
        }
        /**
         * Reads the stream with the response's content length and the shared pool; an IOException
         * goes to handleFailure with no body, otherwise the bytes take the same status check as
         * in-memory bodies.
         */
        @Override
        public void run() {
            byte[] data;
            try {
                data =
                        ResponseHelper.readStream(stream, response.getContentLength(), byteArrayPool);
            } catch (IOException e) {
                // Unable to process the stream, retry
                handleFailure(request, listener, e, startTime, response, null);
                return;
            }
            deliverResponseBody(startTime, statusCode, response,
                    request, listener, headers, data);
        }
    }


    /* Task to handle retrying a request on the IO thread */
    public class RetryTask<T> extends RequestTask<T> {
        public final Request<T> request;
        public final ResponseHelper.CacheEntry entry;
        public final ResponseCallback listener;

        public RetryTask(
                Request<T> request,
                ResponseHelper.CacheEntry entry,
                ResponseCallback listener) {
            super(request);
            this.request = request;
            this.entry = entry;
            this.listener = listener;
        }

        /**
         * ResponseHelper.throwError decides whether to stop: if it throws, the error goes to the
         * listener; if it returns, the request is dispatched from scratch with freshly parsed
         * headers and a new start time.
         */
        @Override
        public void run() {
            try {
                ResponseHelper.throwError(request, entry);
                dispatchRequest(request, listener);
            } catch (VolleyError volleyError) {
                listener.onError(volleyError);
            }
        }
    }

}
