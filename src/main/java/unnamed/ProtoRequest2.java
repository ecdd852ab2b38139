/*
 * Sends a protobuf request over OkHttp, decodes the reply as a message of the caller's response
 * type, and passes it to the base class's listeners. A Builder collects the request message, a
 * response prototype and two flags, and the constructor copies them into final fields. send moves
 * work off the main thread to execute. execute serializes the request message as the body, can add
 * a header carrying the JSON from buildRequestJson, tags timeout and retry settings from config,
 * and enqueues the call. The reply is parsed either directly as the response type or from the data
 * of a NetProtobuf.Response envelope whose code must be zero, and prepare wraps the listeners so
 * each outcome is logged with its elapsed time.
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
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.googlecode.protobuf.format.JsonFormat;
import com.yao.guang.base.net.proto.bean.NetProtobuf;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class ProtoRequest2<T extends Message> extends BaseNetRequest<ProtoRequest2<T>, T> {
    private final Message requestMessage;
    /**
     * Template whose newBuilderForType creates an empty builder for each reply; only its type
     * matters for parsing.
     */
    private final T responsePrototype;
    /**
     * True means the HTTP body is the response message itself; false means it is a
     * NetProtobuf.Response envelope.
     */
    private final boolean useProto;
    private final boolean skipHeaders;

    public ProtoRequest2(Builder<T> builder) {
        super(builder);
        this.requestMessage = Builder.getRequestMessage(builder);
        // Unchecked cast; builder() stores a T here, but the static accessor returns it as
        // Message.
        this.responsePrototype = (T) Builder.getResponsePrototype(builder);
        this.useProto = Builder.isUseProto(builder);
        this.skipHeaders = Builder.isSkipHeaders(builder);
    }

    public static <T extends Message> Builder<T> builder(Context context, T message) {
        // Passes a null RequestQueue. The request message stays null until setRequestMessage is
        // called, and execute needs it to build the body.
        return Builder.withResponsePrototype(new Builder<>(context, null), message);
    }

    private void deliverProtoMessage(final Listener<T> listener, final ByteString data) throws InvalidProtocolBufferException {
        if (listener != null) {
            // Parsing runs on the calling thread. A malformed payload throws
            // InvalidProtocolBufferException, which the catch in execute's response callback turns
            // into an error callback.
            final Message message = responsePrototype.newBuilderForType().mergeFrom(data).build();
            Listener successListener = listener;
            // Only the listener call is posted to the main thread.
            TaskExecutor.runOnMainThread(() -> successListener.onResponse(message));
        }
    }

    @Override
    public Request<?> createRequest(String rule, JSONObject params) {
        // Volley path: passes the same message, prototype and flag to
        // ProtoRequest.ProtoBytesRequest, with the base listeners unwrapped, so prepare's logging
        // is not applied.
        return new ProtoRequest.ProtoBytesRequest(method, url, rule, requestMessage, responsePrototype, useProto, successListener, errorListener);
    }

    @WorkerThread
    public void execute() {
        try {
            // This JSON is not the HTTP body. It becomes a header value when skipHeaders is false,
            // and the rule text in logs.
            String requestBody = buildRequestJson(false);
            Pair<Listener<T>, ErrorListener> pair = prepare(requestBody, null);
            Listener<T> successCallback = pair.first;
            ErrorListener errorCallback = pair.second;
            // A null requestMessage throws here and ends in the outer catch.
            RequestBody body = RequestBody.create(MediaType.parse(ys.O8〇oO8〇88hqhbf("")), requestMessage.toByteArray());
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).method(HttpClient.methodName(method), body);
            if (!skipHeaders) {
                // addUnsafeNonAscii lets the JSON carry non-ASCII characters, which OkHttp's plain
                // add rejects.
                builder.headers(new Headers.Builder()
                        .addUnsafeNonAscii(ys.O8〇oO8〇88hqhbf(""), requestBody)
                        .build());
            }
            if (config != null) {
                // A timeout of zero or less adds no TimeoutTag.
                if (config.getCurrentTimeout() > 0) {
                    builder.tag(HttpClient.TimeoutTag.class, new HttpClient.TimeoutTag(config.getCurrentTimeout()));
                }
                Integer retry;
                // The count is read by reflection from a field of config. A null result adds no
                // tag, while a thrown error falls through to the catch.
                try {
                    retry = ReflectUtils.reflect(config).field(ys.O8〇oO8〇88hqhbf("")).get();             //失败将设置为一次
                } catch (Throwable t) {
                    retry = 1;
                }
                // Null, zero or negative counts add no RetryTag; otherwise the tag also carries
                // config's retry interval.
                if (retry != null && retry > 0) {
                    builder.tag(HttpClient.RetryTag.class, new HttpClient.RetryTag(retry, config.getRetryInterval()));
                }
            }
            // Both callbacks run on OkHttp's callback thread, not the main thread.
            HttpClient.getClient().newCall(builder.build()).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    HttpClient.handleError(errorCallback, e);
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    // A reply with no body is reported as server error code -1.
                    if (response.body() == null) {
                        HttpClient.handleServerError(errorCallback, -1, ys.O8〇oO8〇88hqhbf(""));
                        return;
                    }
                    try {
                        if (isUseProto(ProtoRequest2.this)) {
                            parseAndDeliver(ProtoRequest2.this, successCallback, ByteString.copyFrom(response.body().bytes()));
                        } else {
                            NetProtobuf.Response responseWrapper = NetProtobuf.Response.parseFrom(response.body().bytes());
                            if (Logger3.isLoggable()) {
                                // Kilobytes by integer division. A 7,999-byte payload gives 7 and
                                // is printed in full as JSON; 8,000 bytes gives 8, and only the
                                // size is logged.
                                int size = responseWrapper.getData().size() / 1000;
                                if (size <= 7) {
                                    Logger3.info(ys.O8〇oO8〇88hqhbf(""), ys.O8〇oO8〇88hqhbf("") + JsonFormat.printToString(responseWrapper) + ys.O8〇oO8〇88hqhbf("") + url);
                                } else {
                                    Logger3.info(ys.O8〇oO8〇88hqhbf(""), ys.O8〇oO8〇88hqhbf("") + size + ys.O8〇oO8〇88hqhbf(""));
                                }
                            }
                            // Code 0 means success, and the envelope's data is parsed as T. Any
                            // other code goes to the error callback with the envelope's code and
                            // msg.
                            if (responseWrapper.getCode() == 0) {
                                parseAndDeliver(ProtoRequest2.this, successCallback, responseWrapper.getData());
                            } else {
                                Logger3.info(ys.O8〇oO8〇88hqhbf(""), ys.O8〇oO8〇88hqhbf(""));
                                HttpClient.handleServerError(errorCallback, responseWrapper.getCode(), responseWrapper.getMsg());
                            }
                        }
                    } catch (Throwable t) {
                        // Catches parse and logging failures from either branch. The success
                        // listener runs later on the main thread and is outside this catch.
                        HttpClient.handleError(errorCallback, t);
                    }
                }
            });
        } catch (Throwable t) {
            // Failures before enqueue reach errorListener directly, skipping deliverError and its
            // elapsed-time log.
            HttpClient.handleError(errorListener, t);
        }
    }

    @Override
    public void send() {
        // Posts to AdThreadPool only on the main thread. Any other thread, including one without a
        // Looper, runs execute inline; it returns once the call is enqueued.
        if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
            AdThreadPool.execute(this::execute);
        } else {
            execute();
        }
    }

    public Pair<Listener<T>, ErrorListener> prepare(final String rule, JSONObject raw) {
        // The start time is taken here, so the logged elapsed time includes the wait after prepare
        // returns, not just the network round trip.
        final long start = SystemClock.elapsedRealtime();
        // The wrappers only add logging and then call the current successListener and
        // errorListener fields.
        Listener<T> successCallback = message -> deliverResponse(start, rule, message);
        ErrorListener errorCallback = error -> deliverError(start, rule, error);
        if (Logger3.isLoggable()) {                   //打印请求信息
            Logger3.verboseWithLevel(ys.O8〇oO8〇88hqhbf(""), ys.O8〇oO8〇88hqhbf(""), 2);
            Logger3.verboseWithLevel(ys.O8〇oO8〇88hqhbf(""), ys.O8〇oO8〇88hqhbf(""), 2);
            Logger3.verboseWithLevel(ys.O8〇oO8〇88hqhbf(""), ys.O8〇oO8〇88hqhbf("") + method, 2);
            Logger3.verboseWithLevel(ys.O8〇oO8〇88hqhbf(""), ys.O8〇oO8〇88hqhbf("") + url, 2);
            // Logs paramArray when it is set, otherwise the request message as JSON, or an empty
            // string if there is none.
            if (paramArray != null) {
                Logger3.verboseWithLevel(ys.O8〇oO8〇88hqhbf(""), ys.O8〇oO8〇88hqhbf("") + paramArray.toString(), 2);
            } else {
                Logger3.verboseWithLevel(ys.O8〇oO8〇88hqhbf(""), ys.O8〇oO8〇88hqhbf("") + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""), 2);
            }
            Logger3.verboseWithLevel(ys.O8〇oO8〇88hqhbf(""), ys.O8〇oO8〇88hqhbf("") + rule, 2);
            Logger3.verboseWithLevel(ys.O8〇oO8〇88hqhbf(""), ys.O8〇oO8〇88hqhbf(""), 2);
        }
        return new Pair<>(successCallback, errorCallback);
    }

    /**
     * Logs method, url, request, rule and elapsed milliseconds, then forwards the response
     * unchanged.
     */
    private void deliverResponse(long start, String rule, Message response) {                            //打印返回信息
        if (Logger3.isLoggable()) {
            Logger3.verbose(ys.O8〇oO8〇88hqhbf(""),
                    ys.O8〇oO8〇88hqhbf(""));
            Logger3.verboseWithLevel(ys.O8〇oO8〇88hqhbf(""), ys.O8〇oO8〇88hqhbf("") + (SystemClock.elapsedRealtime() - start), 2);
            Logger3.verbose(ys.O8〇oO8〇88hqhbf(""), ys.O8〇oO8〇88hqhbf("") + method);
            Logger3.verbose(ys.O8〇oO8〇88hqhbf(""), ys.O8〇oO8〇88hqhbf("") + url);
            Logger3.verbose(ys.O8〇oO8〇88hqhbf(""), ys.O8〇oO8〇88hqhbf("") + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
            Logger3.verbose(ys.O8〇oO8〇88hqhbf(""), ys.O8〇oO8〇88hqhbf("") + rule);
            // A null response, or one whose class has either of two fixed simple names, is not
            // printed.
            if (response != null && !response.getClass().getSimpleName().equals(ys.O8〇oO8〇88hqhbf("")) && !response.getClass().getSimpleName().equals(ys.O8〇oO8〇88hqhbf(""))) {
                Logger3.verbose(ys.O8〇oO8〇88hqhbf(""), ys.O8〇oO8〇88hqhbf("") + JsonFormat.printToString(response));
            } else {
                Logger3.verbose(ys.O8〇oO8〇88hqhbf(""), ys.O8〇oO8〇88hqhbf(""));
            }
            Logger3.verbose(ys.O8〇oO8〇88hqhbf(""), ys.O8〇oO8〇88hqhbf(""));
        }
        // A null listener means the response is dropped silently.
        Listener successListener = this.successListener;        //回调
        if (successListener != null)
            successListener.onResponse(response);
    }

    /**
     * Mirrors deliverResponse; a null error logs an empty message but is still forwarded.
     */
    private void deliverError(long start, String rule, VolleyError error) {
        if (Logger3.isLoggable()) {
            Logger3.verbose(ys.O8〇oO8〇88hqhbf(""),
                    ys.O8〇oO8〇88hqhbf(""));
            Logger3.verbose(ys.O8〇oO8〇88hqhbf(""), ys.O8〇oO8〇88hqhbf("") + (SystemClock.elapsedRealtime() - start));
            Logger3.verbose(ys.O8〇oO8〇88hqhbf(""), ys.O8〇oO8〇88hqhbf("") + method);
            Logger3.verbose(ys.O8〇oO8〇88hqhbf(""), ys.O8〇oO8〇88hqhbf("") + url);
            Logger3.verbose(ys.O8〇oO8〇88hqhbf(""), ys.O8〇oO8〇88hqhbf("") + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
            Logger3.verbose(ys.O8〇oO8〇88hqhbf(""), ys.O8〇oO8〇88hqhbf("") + rule);
            Logger3.verbose(ys.O8〇oO8〇88hqhbf(""), ys.O8〇oO8〇88hqhbf("") + (error != null ? error.getMessage() : ""));
            Logger3.verbose(ys.O8〇oO8〇88hqhbf(""), ys.O8〇oO8〇88hqhbf(""));
        }
        ErrorListener errorListener = this.errorListener;                   //回调
        // A null listener drops the error.
        if (errorListener != null)
            errorListener.onErrorResponse(error);
    }

    /**
     * Static accessors let the anonymous Callback reach private state through an explicit
     * instance.
     */
    public static boolean isUseProto(ProtoRequest2 protoRequest) {
        return protoRequest.useProto;
    }

    public static void parseAndDeliver(ProtoRequest2 protoRequest, Listener listener, ByteString data) throws InvalidProtocolBufferException {
        protoRequest.deliverProtoMessage(listener, data);
    }

    /**
     * Adds the protobuf settings to ApiRequest.Builder's context, url and params.
     */
    public static class Builder<T extends Message> extends ApiRequest.Builder<ProtoRequest2<T>, T> {
        private Message requestMessage;
        private T responsePrototype;
        /**
         * Defaults to envelope mode; setUseProto switches to raw mode, and nothing switches it
         * back.
         */
        private boolean useProto = false;
        private boolean skipHeaders;

        private Builder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        public static Message getRequestMessage(Builder builder) {
            return builder.requestMessage;
        }

        public static Message getResponsePrototype(Builder builder) {
            return builder.responsePrototype;
        }

        public static boolean isUseProto(Builder builder) {
            return builder.useProto;
        }

        public static Builder withResponsePrototype(Builder builder, Message responsePrototype) {
            return builder.setResponsePrototype(responsePrototype);
        }

        public static boolean isSkipHeaders(Builder builder) {
            return builder.skipHeaders;
        }

        private Builder<T> setResponsePrototype(T responsePrototype) {
            this.responsePrototype = responsePrototype;
            return this;
        }

        public <M extends Message> Builder<T> setRequestMessage(M requestMessage) {
            this.requestMessage = requestMessage;
            return this;
        }

        public ProtoRequest2<T> buildRequest() {
            // Null params become an empty JSONObject, and a null url is rejected before
            // construction.
            if (params == null) {
                params = new JSONObject();
            }
            if (url == null) {
                throw new IllegalArgumentException(ys.O8〇oO8〇88hqhbf(""));
            }
            return new ProtoRequest2<>(this);
        }

        public Builder<T> setUseProto() {          //设置为使用PROTO协议
            useProto = true;
            return this;
        }

        public Builder<T> setSkipHeaders() {
            this.skipHeaders = true;
            return this;
        }

        /**
         * self builds a new request on each call, so calling it twice creates two separate
         * requests.
         */
        @Override
        public ProtoRequest2<T> self() {
            return buildRequest();
        }
    }
}
