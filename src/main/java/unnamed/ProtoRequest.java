/*
 * Builds protobuf requests for a Volley-style queue. A builder collects a request message, a
 * response prototype and a raw flag, and createRequest turns them into a ProtoBytesRequest that
 * sends the serialized message as the body. On delivery the reply bytes are either parsed straight
 * into a new message of the prototype's type or, unless raw, first unwrapped from a
 * NetProtobuf.Response envelope whose code chooses between success and a YGServerError. Both
 * outcomes then pass through notifySuccess or notifyError, which log the exchange when logging is
 * on and forward it to the listeners held by ApiRequest. From outside the class a builder can only
 * come from newBuilder, because the builder constructor and the prototype setter are private.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.yao.guang.base.net.YGServerError;
import com.yao.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * protobuf 请求
 * - 非 raw 模式下解开外层 Response, 只返回其中的数据
 * - 错误码转为 YGServerError 回调
 */
public class ProtoRequest<T extends Message> extends ApiRequest<ProtoRequest<T>, T> {
    /**
     * Serialized as the HTTP body by ProtoBytesRequest.getBody. It may be null, in which case no
     * body is sent and the logs print an empty string in its place.
     */
    private final Message requestMessage;
    /**
     * Never filled in itself: it only serves as a template whose newBuilderForType creates each
     * parsed response of type T.
     */
    private final T responsePrototype;
    // 为 true 时响应没有外层 Response 封装
    private boolean raw;

    /**
     * Holds the protobuf-specific settings on top of the base builder's url, params and queue
     * until build2 copies them into a ProtoRequest.
     */
    public static class ProtoRequestBuilder<T extends Message> extends ApiRequest.Builder {

        private T responsePrototype;
        private Message requestMessage;
        private boolean raw = false;

        private ProtoRequestBuilder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        /**
         * Accepts any Message type, independent of the response type T, because the request and
         * response schemas can differ.
         */
        public <M extends Message>ProtoRequestBuilder<T> setRequestMessage(M message) {
            long startTime = System.currentTimeMillis();
            requestMessage = message;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1755158846419L) {
               System.out.println((endTime - startTime) + "");
            }
            return this;
        }

        /**
         * Only newBuilder calls this, passing along its responsePrototype argument unchanged.
         */
        private ProtoRequestBuilder<T> setResponsePrototype(T message) {
            long startTime = System.currentTimeMillis();
            this.responsePrototype = message;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1755158846419L) {
               System.out.println((endTime - startTime) + "");
            }
            return this;
        }

        /**
         * One-way switch with no setter to clear it. The default is false, which means responses
         * are expected inside the NetProtobuf.Response envelope.
         */
        public ProtoRequestBuilder<T> setRaw() {
            long startTime = System.currentTimeMillis();
            raw = true;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1755158846419L) {
               System.out.println((endTime - startTime) + "");
            }
            return this;
        }

        public ProtoRequest<T> build2() {
            long startTime = System.currentTimeMillis();
            // A missing params object becomes an empty JSONObject before construction, so params
            // is non-null whenever a ProtoRequest is built here.
            if (params == null) {
                params = new JSONObject();
            }

            // The url is required; building without one throws before any request object exists.
            if (url == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringCrypto.encrypt(""));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1755158846419L) {
                   System.out.println((endTime - startTime) + "");
                }
                throw exception;
            }

            ProtoRequest<T> request = new ProtoRequest<>(this);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1755158846419L) {
               System.out.println((endTime - startTime) + "");
            }
            return request;
        }

        /**
         * Delegates to build2, so the params default and the url check also apply when a request
         * is obtained through self.
         */
        @Override
        public ApiRequest self() {
            long startTime = System.currentTimeMillis();
            ProtoRequest<T> request = build2();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1755158846419L) {
               System.out.println((endTime - startTime) + "");
            }
            return request;
        }
    }

    /**
     * Copies the builder's three fields after the base constructor runs, then sets timeout to 0,
     * overwriting whatever value the base constructor left there.
     */
    public ProtoRequest(ProtoRequestBuilder<T> builder) {
        super(builder);
        this.requestMessage = builder.requestMessage;
        this.responsePrototype = builder.responsePrototype;
        this.raw = builder.raw;
        timeout = 0;
    }

    /**
     * Every builder starts on the queue returned by VolleyRequestQueues.getSslQueue for this
     * context, with the given prototype already set.
     */
    public static <T extends Message> ProtoRequestBuilder<T> newBuilder(Context context, T responsePrototype) {
        long startTime = System.currentTimeMillis();
        ProtoRequestBuilder<T> builder = new ProtoRequest.ProtoRequestBuilder<T>(context, VolleyRequestQueues.getSslQueue(context)).setResponsePrototype(responsePrototype);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158846420L) {
           System.out.println((endTime - startTime) + "");
        }
        return builder;
    }

    /**
     * 以 protobuf 字节收发数据的请求
     */
    public static class ProtoBytesRequest<T extends Message> extends Request<byte[]> {
        /**
         * Envelope code that means success. Any other code is turned into a YGServerError carrying
         * that code and the envelope message.
         */
        public static final int defaultCode = 0;

        // Guards reading the listener on delivery.
        private final Object lock = new Object();

        /**
         * When null, parseData skips parsing the payload entirely, so a malformed payload raises
         * no error in that case.
         */
        private final Response.Listener<T> listener;
        /**
         * When non-empty, this token becomes the only header sent; see getHeaders.
         */
        private final String authToken;
        private final MessageLite requestBody;
        private final boolean isRaw;
        private final T prototype;



        /**
         * Creates a new request with the given method.
         *  @param method the request {@link Method} to use
         * @param url the URL to fetch the data at
         * @param authToken
         * @param requestBody
         * @param listener the listener to receive the network response
         * @param errorListener the error listener, or null to ignore errors
         */
        public ProtoBytesRequest(int method, String url, String authToken, MessageLite requestBody, T prototype, boolean isRaw, Response.Listener<T> listener,
                @Nullable Response.ErrorListener errorListener) {
            super(method, url, errorListener);
            this.authToken = authToken;
            this.requestBody = requestBody;
            this.listener = listener;
            this.prototype = prototype;
            this.isRaw = isRaw;
        }

        /**
         * Creates a new message of the prototype's type and merges data into it. An
         * InvalidProtocolBufferException from mergeFrom propagates to handleResponse, which
         * reports it as a ParseError. The cast to T is unchecked and relies on newBuilderForType
         * returning a builder for the prototype's own type.
         */
        private void parseData(ByteString data) throws InvalidProtocolBufferException {
            long startTime = System.currentTimeMillis();
            if (listener != null) {
                Response.Listener<T> successListener;
                synchronized (lock) {
                    successListener = listener;
                }
                successListener.onResponse((T) prototype.newBuilderForType().mergeFrom(data).build());
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1755158846419L) {
               System.out.println((endTime - startTime) + "");
            }
        }

        @Override
        public String getBodyContentType() {
            long startTime = System.currentTimeMillis();
            String bodyContentType = StringCrypto.encrypt("");
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1755158846419L) {
               System.out.println((endTime - startTime) + "");
            }
            return bodyContentType;
        }

        /**
         * All decoding happens here on delivery, because parseNetworkResponse only hands the raw
         * bytes on.
         */
        @Override
        public void deliverResponse(byte[] response) {
            long startTime = System.currentTimeMillis();
            handleResponse(response);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1755158846419L) {
               System.out.println((endTime - startTime) + "");
            }
        }

        /**
         * Passes the body bytes through untouched, together with cache headers derived from the
         * response. Any exception while doing so becomes a ParseError result instead of a success.
         */
        @Override
        public VolleyResponse<byte[]> parseNetworkResponse(NetworkResponse response) {
            long startTime = System.currentTimeMillis();
            try {
                VolleyResponse<byte[]> success = VolleyResponse.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1755158846419L) {
                   System.out.println((endTime - startTime) + "");
                }
                return success;
            } catch (Exception e) {
                VolleyResponse<byte[]> error = VolleyResponse.error(new ParseError(e));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1755158846419L) {
                   System.out.println((endTime - startTime) + "");
                }
                return error;
            }
        }

        /**
         * With a non-empty token, the result is a fresh map holding only the token header, so
         * nothing from super.getHeaders is included. With a null or empty token, the base headers
         * are returned unchanged.
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long startTime = System.currentTimeMillis();
            if (!TextUtils.isEmpty(authToken)) {
                Map<String, String> params = new HashMap<>();
                params.put(StringCrypto.encrypt(""), authToken);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1755158846419L) {
                   System.out.println((endTime - startTime) + "");
                }
                return params;
            }
            Map<String, String> headers = super.getHeaders();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1755158846419L) {
               System.out.println((endTime - startTime) + "");
            }
            return headers;
        }

        /**
         * Serializes requestBody again on every call. Without a request message the body is null.
         */
        @Override
        public byte[] getBody() {
            long startTime = System.currentTimeMillis();
            if (requestBody != null) {
                byte[] bytes = requestBody.toByteArray();
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1755158846419L) {
                   System.out.println((endTime - startTime) + "");
                }
                return bytes;
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1755158846419L) {
               System.out.println((endTime - startTime) + "");
            }
            return null;
        }

        /**
         * Decodes a delivered body and routes it to exactly one callback: the success listener
         * through parseData, or deliverError.
         */
        public void handleResponse(final byte[] data) {
            long startTime = System.currentTimeMillis();
            try {
                // Raw replies carry no envelope, so the whole byte array is copied into a
                // ByteString and parsed as the response type.
                if (isRaw) {
                    parseData(ByteString.copyFrom(data));
                } else {
                    // Non-raw replies must be a NetProtobuf.Response. Its code and msg describe
                    // the outcome, and its data field holds the serialized payload.
                    NetProtobuf.Response resp = NetProtobuf.Response.parseFrom(data);

                    if (Logger3.isLoggable()) {
                        // Integer division gives the payload size in whole thousands of bytes. For
                        // example, 7999 bytes gives 7, so the full envelope is printed as JSON,
                        // while 8000 bytes gives 8 and only that number is logged.
                        int dataLength = resp.getData().size() / 1000;
                        if (dataLength <= 7) {
                            Logger3.info(StringCrypto.encrypt(""), StringCrypto.encrypt("") + JsonFormat.printToString(resp) + StringCrypto.encrypt("") + getUrl());
                        } else {
                            Logger3.info(StringCrypto.encrypt(""), StringCrypto.encrypt("") + dataLength + StringCrypto.encrypt(""));
                        }
                    }

                    // Only code 0 reaches the success listener. The envelope's data bytes, not the
                    // whole reply, are parsed as T.
                    if (resp.getCode() == defaultCode) {
                        parseData(resp.getData());
                    } else {
                        // A non-zero code is reported through the error path even though the HTTP
                        // exchange and the envelope parse both succeeded.
                        YGServerError serverError = new YGServerError();
                        serverError.setErrorCode(resp.getCode());
                        serverError.setMessage(resp.getMsg());
                        deliverError(serverError);
                    }
                }
            } catch (Throwable e) {
                // Any Throwable from the steps above lands here, including envelope or payload
                // parse failures and anything thrown by the success listener inside parseData. It
                // is delivered as a ParseError that keeps the original stack trace; the stack
                // trace is printed only when logging is enabled.
                if (Logger3.isLoggable()) {
                    e.printStackTrace();
                }
                ParseError parseError = new ParseError(e);
                parseError.setStackTrace(e.getStackTrace());
                deliverError(parseError);
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1755158846419L) {
               System.out.println((endTime - startTime) + "");
            }
        }
    }

    /**
     * Wraps this request's settings into a ProtoBytesRequest. The token is captured in both
     * callbacks, so notifySuccess and notifyError can log which token the call used.
     */
    @Override
    public Request<?> createRequest(String authToken, JSONObject pa) {
        long startTime = System.currentTimeMillis();
        Response.Listener<T> listener = response -> notifySuccess(authToken, response);
        Response.ErrorListener errorListener = error -> notifyError(authToken, error);
        final ProtoBytesRequest<T> request = new ProtoBytesRequest<>(method, url, authToken, requestMessage,
                responsePrototype, raw, listener, errorListener);
        // A configured retry policy wins; otherwise a default policy is built from 10 * 1000 =
        // 10000 and 1, 1.
        if (config != null) {
            request.setRetryPolicy(config);
        } else {
            request.setRetryPolicy(new RetryPolicy(10 * 1000, 1, 1));
        }

        // Only when Logger3.isLoggable is true, this logs the method, the url, the request and the
        // token. The request is shown as paramArray when that is set, otherwise as requestMessage
        // in JSON.
        if (Logger3.isLoggable()) {
            Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
            Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
            Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt("") + method);
            Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt("") + url);
            if (paramArray != null) {
                Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt("") + paramArray.toString());
            } else {
                Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt("") + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
            }
            Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt("") + authToken);
            Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158846420L) {
           System.out.println((endTime - startTime) + "");
        }
        return request;
    }

    /**
     * Runs as the success callback of ProtoBytesRequest: it optionally logs the whole exchange,
     * then hands the response to the successListener inherited from the base class.
     */
    private void notifySuccess(String token, T response) {
        long startTime = System.currentTimeMillis();
        if (Logger3.isLoggable()) {
            Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
            Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
            Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt("") + method);
            Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt("") + url);
            Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt("") + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
            Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt("") + token);
            // The response is printed as JSON only when it is non-null and its simple class name
            // matches neither of two fixed names. Otherwise a fixed line is logged in its place.
            if (response != null && !response.getClass().getSimpleName().equals(StringCrypto.encrypt("")) && !response.getClass().getSimpleName().equals(StringCrypto.encrypt(""))) {
                Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt("") + JsonFormat.printToString(response));
            } else {
                Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
            }
            Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
        }
        // With no successListener set, the response is dropped after logging.
        if (successListener != null) {
            successListener.onResponse(response);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158846420L) {
           System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Runs as the error callback of ProtoBytesRequest. It covers network failures, ParseError from
     * decoding and YGServerError from a non-zero envelope code alike.
     */
    private void notifyError(String token, VolleyError error) {
        long startTime = System.currentTimeMillis();
        if (Logger3.isLoggable()) {
            Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
            Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
            Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt("") + method);
            Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt("") + url);
            Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt("") + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
            Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt("") + token);
            // A null error is logged with an empty message instead of failing on getMessage.
            Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt("") + (error != null ? error.getMessage() : ""));
            Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
        }
        // With no errorListener set, the error is dropped after logging.
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1755158846420L) {
           System.out.println((endTime - startTime) + "");
        }
    }
}
