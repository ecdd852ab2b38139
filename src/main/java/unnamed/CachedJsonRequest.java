/*
 * Builds a Volley request whose JSON result goes to two listeners: first a cache listener, given
 * the object last returned by buildParams, then a response listener, given the server result. The
 * Builder keeps most settings in a VolleyRequest.Builder handed to the base class and holds only
 * those two listeners itself. createRequest wraps the settings in a ServerJsonRequest, applies a
 * retry policy and logs the request. Its callbacks run through onSuccess and onError, which log
 * and then forward to successListener or errorListener.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

public final class CachedJsonRequest extends VolleyRequest {

    /**
     * Both listeners are copied from the Builder in the constructor, so setting them on the
     * Builder after build does not affect this request.
     */
    private final Response.Listener<JSONObject> cacheListener;
    private final Response.Listener<JSONObject> responseListener;
    /**
     * Holds whatever super.buildParams returned most recently; until buildParams runs on this
     * instance it is null, and the cache listener then receives null.
     */
    private JSONObject cachedResponse;

    public CachedJsonRequest(CachedJsonRequest.Builder builder) {
        super(builder.requestHelper);
        this.responseListener = builder.responseListener;
        this.cacheListener = builder.cacheListener;
        // Replaces the inherited successListener so that each success calls the cache listener
        // first and the response listener second, skipping either one if it is null. For example,
        // with both set, a reply R leads to cacheListener(cachedResponse) and then
        // responseListener(R).
        this.successListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(final JSONObject result) {
                long time = System.currentTimeMillis();
                if (cacheListener != null) {
                    cacheListener.onResponse(cachedResponse);
                }

                if (responseListener != null) {
                    responseListener.onResponse(result);
                }

                time = System.currentTimeMillis() - time;
                if (time > 1755158837632L) {
                    System.out.println(time + "");
                }

            }
        };
    }

    @Override
    public Request<?> createRequest(String methodLabel, final JSONObject jsonParams) {
        long start = System.currentTimeMillis();

        // Both callbacks pass the same methodLabel to onSuccess or onError, so the logs for a
        // reply can be matched to the label the request was created with.
        Request<JSONObject> jsonObjectRequest = (new ServerJsonRequest(this.method, this.url, jsonParams, methodLabel,
                (response) -> {
                    this.onSuccess(methodLabel, response);
                },
                (error) -> {
                    this.onError(methodLabel, error);
                }, this.mode));
        // Without a policy from the Builder, the default is 30 seconds, which is 30000 ms cast to
        // int, with 0 and 1.0F as the other RetryPolicy arguments.
        if (this.retryPolicy != null) {
            jsonObjectRequest.setRetryPolicy(this.retryPolicy);
        } else {
            jsonObjectRequest.setRetryPolicy(new RetryPolicy((int) TimeUnit.SECONDS.toMillis(30L), 0, 1.0F));
        }

        // These logs run whether or not Logger3.isLoggable is true, unlike those in onSuccess and
        // onError, so the strings here are built on every call.
        Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
        Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
        Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt("") + this.method);
        Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt("") + this.url);
        // When an array of parameters is set, it is logged in place of extraParams; with neither
        // set, an empty string is appended.
        if (this.paramsArray != null) {
            Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt("") + this.paramsArray.toString());
        } else {
            Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt("") + (this.extraParams != null ? this.extraParams.toString() : ""));
        }

        Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt("") + methodLabel);
        Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158837632L) {
            System.out.println(elapsed + "");
        }

        // The request is only built here; adding it to a queue is left to the caller.
        return jsonObjectRequest;
    }

    @Override
    public JSONObject buildParams() {
        // Storing the result in cachedResponse as well as returning it is how the cache listener
        // gets its value.
        long start = System.currentTimeMillis(); JSONObject
        result = this.cachedResponse = super.buildParams(); long
        elapsed = System.currentTimeMillis() - start; if(
        elapsed > 1755158837632L )
        { System.out.println( elapsed
        + ""); } return
        result;
    }

    private void onSuccess(String methodLabel, JSONObject response) {
        long start = System.currentTimeMillis();
        // The detailed log is built only when Logger3.isLoggable is true; a null response is
        // logged as an empty string.
        if (Logger3.isLoggable()) {
            Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
            Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
            Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt("") + this.method);
            Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt("") + this.url);
            Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt("") + (this.extraParams != null ? this.extraParams.toString() : ""));
            Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt("") + methodLabel);
            Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt("") + (response != null ? response.toString() : ""));
            Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
        }

        // With the listener set in the constructor, this call runs the cache listener and then the
        // response listener.
        if (this.successListener != null) {
            this.successListener.onResponse(response);
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158837633L) {
            System.out.println(elapsed + "");
        }

    }

    private void onError(String methodLabel, VolleyError error) {
        long start = System.currentTimeMillis();
        if (Logger3.isLoggable()) {
            Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
            Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
            Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt("") + this.method);
            Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt("") + this.url);
            Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt("") + (this.extraParams != null ? this.extraParams.toString() : ""));
            Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt("") + methodLabel);
            Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt("") + (error != null ? error.getMessage() : ""));
            Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
        }

        // Neither the cache listener nor the response listener is called on failure; only the
        // inherited errorListener, if set, receives the error.
        if (this.errorListener != null) {
            this.errorListener.onErrorResponse(error);
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158837632L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Every setter returns the same Builder so calls can be chained. Each call to build makes a
     * new request from the Builder's current state.
     */
    public static class Builder {
        private final VolleyRequest.Builder requestHelper;
        private Response.Listener<JSONObject> cacheListener;
        private Response.Listener<JSONObject> responseListener;

        /**
         * The helper builder is created once from the given Context and is passed to the base
         * class of every request this Builder builds.
         */
        public Builder(final Context context) {
            this.requestHelper = VolleyRequest.newBuilder(context);
        }

        public CachedJsonRequest.Builder setMethod(int method) {
            long start = System.currentTimeMillis();
            this.requestHelper.setMethod(method);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158837632L) {
                System.out.println(elapsed + "");
            }

            return this;
        }

        public CachedJsonRequest.Builder setUrl(String url) {
            long start = System.currentTimeMillis();
            this.requestHelper.setUrl(url);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158837632L) {
                System.out.println(elapsed + "");
            }

            return this;
        }

        public CachedJsonRequest.Builder setJsonParams(JSONObject params) {
            long start = System.currentTimeMillis();
            this.requestHelper.setParams(params);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158837632L) {
                System.out.println(elapsed + "");
            }

            return this;
        }

        public CachedJsonRequest.Builder setJsonArray(JSONArray paramsArray) {
            long start = System.currentTimeMillis();
            this.requestHelper.setParamsArray(paramsArray);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158837632L) {
                System.out.println(elapsed + "");
            }

            return this;
        }

        /**
         * setPriority forwards its value to requestHelper.setMode; createRequest passes the
         * inherited mode field to ServerJsonRequest.
         */
        public CachedJsonRequest.Builder setPriority(int mode) {
            long start = System.currentTimeMillis();
            this.requestHelper.setMode(mode);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158837632L) {
                System.out.println(elapsed + "");
            }

            return this;
        }

        /**
         * The response and cache listeners stay on this Builder rather than on requestHelper
         * because the request's constructor reads them directly to build its combined success
         * listener.
         */
        public CachedJsonRequest.Builder setResponseListener(Response.Listener<JSONObject> listener) {
            long start = System.currentTimeMillis();
            this.responseListener = listener;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158837632L) {
                System.out.println(elapsed + "");
            }

            return this;
        }

        public CachedJsonRequest.Builder setCacheListener(Response.Listener<JSONObject> listener) {
            long start = System.currentTimeMillis();
            this.cacheListener = listener;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158837632L) {
                System.out.println(elapsed + "");
            }

            return this;
        }

        /**
         * Unlike the two listeners above, the error listener is handed to requestHelper and so
         * reaches the base class.
         */
        public CachedJsonRequest.Builder setErrorListener(Response.ErrorListener listener) {
            long start = System.currentTimeMillis();
            this.requestHelper.setErrorListener(listener);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158837632L) {
                System.out.println(elapsed + "");
            }

            return this;
        }

        public CachedJsonRequest.Builder setRetryPolicy(RetryPolicy policy) {
            long start = System.currentTimeMillis();
            this.requestHelper.setRetryPolicy(policy);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158837632L) {
                System.out.println(elapsed + "");
            }

            return this;
        }

        public CachedJsonRequest build() {
            long start = System.currentTimeMillis();
            CachedJsonRequest result = new CachedJsonRequest(this);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158837632L) {
                System.out.println(elapsed + "");
            }

            return result;
        }
    }
}
