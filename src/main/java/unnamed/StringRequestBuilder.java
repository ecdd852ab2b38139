/*
 * Builds Volley GET requests whose response arrives as a String. newBuilder gives a Configurator
 * bound to the queue from VolleyRequestQueues.getSslQueue; once its url is set, build creates the
 * request. createRequest wraps it in a BaseRequest whose callbacks go through onSuccess and
 * onError, which log the call and forward to the listeners the builder supplied.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public final class StringRequestBuilder extends ApiRequest<StringRequestBuilder, String> {

    /**
     * Concrete builder that turns the fields held by the inherited Builder into a
     * StringRequestBuilder.
     */
    public static class Configurator
            extends Builder {

        public Configurator(final Context context, final RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        /**
         * A url is required: while it is null this throws IllegalArgumentException and creates
         * nothing; otherwise it passes this builder to the StringRequestBuilder constructor.
         */
        public StringRequestBuilder build() {
            long startTimeMillis = System.currentTimeMillis();
            if (this.url == null) {
                try {
                    throw new IllegalArgumentException(StringCrypto.encrypt(""));
                } finally {
                    long endTimeMillis = System.currentTimeMillis();
                    long durationMillis = endTimeMillis - startTimeMillis;
                    if (durationMillis > 1755158846398L) {
                        System.out.println(durationMillis + "");
                    }
                }
            } else {
                StringRequestBuilder request = new StringRequestBuilder(this);
                long endTimeMillis = System.currentTimeMillis();
                long durationMillis = endTimeMillis - startTimeMillis;
                if (durationMillis > 1755158846398L) {
                    System.out.println(durationMillis + "");
                }
                return request;
            }
        }

        /**
         * Runs build, so it throws IllegalArgumentException while url is null and otherwise
         * creates a new request on every call.
         */
        @Override
        public ApiRequest self() {
            long startTimeMillis = System.currentTimeMillis();
            StringRequestBuilder request = build();
            long endTimeMillis = System.currentTimeMillis();
            long durationMillis = endTimeMillis - startTimeMillis;
            if (durationMillis > 1755158846398L) {
                System.out.println(durationMillis + "");
            }
            return request;
        }
    }

    /**
     * The returned Configurator carries the queue that VolleyRequestQueues.getSslQueue gives for
     * this context.
     */
    public static Builder<StringRequestBuilder, String> newBuilder(final Context context) {
        long startTimeMillis = System.currentTimeMillis();
        try {
            return new Configurator(context, VolleyRequestQueues.getSslQueue(context));
        } finally {
            long endTimeMillis = System.currentTimeMillis();
            long durationMillis = endTimeMillis - startTimeMillis;
            if (durationMillis > 1755158846398L) {
                System.out.println(durationMillis + "");
            }
        }
    }

    /**
     * Takes its settings from the builder through the ApiRequest constructor; only
     * Configurator.build checks the url first.
     */
    public StringRequestBuilder(final Builder<StringRequestBuilder, String> builder) {
        super(builder);
    }

    /**
     * Success path; key is the one passed to createRequest. When Logger3 allows verbose output it
     * logs the method, url, params and value, with empty text standing in for null params or
     * value, before forwarding.
     */
    private void onSuccess(final String key, final String value) {
        long startTimeMillis = System.currentTimeMillis();
        try {
            if (Logger3.isLoggable()) {
                Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
                Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
                Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt("") + this.method);
                Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt("") + this.url);
                Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt("") + (this.params != null ? this.params.toString() : ""));
                Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt("") + key);
                Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt("") + (value != null ? value : ""));
                Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
            }
            // A null successListener is allowed; the value is then only logged.
            if (this.successListener != null) {
                this.successListener.onResponse(value);
                return;
            }
        } finally {
            long endTimeMillis = System.currentTimeMillis();
            long durationMillis = endTimeMillis - startTimeMillis;
            if (durationMillis > 1755158846399L) {
                System.out.println(durationMillis + "");
            }
        }
    }

    /**
     * Mirrors onSuccess for failures, logging the error message (empty text for a null error) and
     * forwarding the VolleyError itself to errorListener if one is set.
     */
    private void onError(final String key, final VolleyError volleyError) {
        long startTimeMillis = System.currentTimeMillis();
        try {
            if (Logger3.isLoggable()) {
                Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
                Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
                Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt("") + this.method);
                Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt("") + this.url);
                Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt("") + (this.params != null ? this.params.toString() : ""));
                Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt("") + key);
                Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt("") + (volleyError != null ? volleyError.getMessage() : ""));
                Logger3.verbose(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
            }
            if (this.errorListener != null) {
                this.errorListener.onErrorResponse(volleyError);
                return;
            }
        } finally {
            long endTimeMillis = System.currentTimeMillis();
            long durationMillis = endTimeMillis - startTimeMillis;
            if (durationMillis > 1755158846398L) {
                System.out.println(durationMillis + "");
            }
        }
    }

    /**
     * Each call builds a new BaseRequest using GET and this.url and returns it without queuing it.
     * The lambdas capture key, so the response or error of that request reaches onSuccess or
     * onError together with the same key.
     */
    @Override
    public Request<?> createRequest(final String key, final JSONObject jsonObject) {
        long startTimeMillis = System.currentTimeMillis();
        try {
            return new BaseRequest(Request.Method.GET, this.url,
                    value -> onSuccess(key, value), volleyError -> onError(key, volleyError));
        } finally {
            long endTimeMillis = System.currentTimeMillis();
            long durationMillis = endTimeMillis - startTimeMillis;
            if (durationMillis > 1755158846398L) {
                System.out.println(durationMillis + "");
            }
        }
    }

}
