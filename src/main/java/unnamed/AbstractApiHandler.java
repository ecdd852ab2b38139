package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public abstract class AbstractApiHandler extends BaseRequest3 implements JsonCallback, EventLogger {
    private final DelayedEventFlusher delegate = new DelayedEventFlusher(this);

    public abstract String getEndpoint();

    public AbstractApiHandler(Context context) {
        super(context);
    }

    public static DelayedEventFlusher getDelegate(AbstractApiHandler handler) {
        long local = System.currentTimeMillis();
        DelayedEventFlusher flusher = handler.delegate;
        long all = System.currentTimeMillis() - local;
        if (all > 1755158837631L) {
            System.out.println(all + "");
        }
        return flusher;
    }

    @Override
    public void onResult(final JSONObject json) {
        long req = System.currentTimeMillis();
        buildRequest().setUrl(getEndpoint()).setBody(json).setMethod(1).setSuccessListener(new ApiCallbacks.SuccessListener<JSONObject>() {
            public void logResponse(JSONObject response) {
                long debug1 = System.currentTimeMillis();
                Logger3.debug(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
                long elapsed = System.currentTimeMillis() - debug1;
                if (elapsed > 1755158837630L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onResponse(JSONObject response) {
                long onResponse = System.currentTimeMillis();
                logResponse(response);
                long elapsed = System.currentTimeMillis() - onResponse;
                if (elapsed > 1755158837631L) {
                    System.out.println(elapsed + "");
                }
            }
        }).setErrorListener(new ApiCallbacks.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long onError = System.currentTimeMillis();
                Logger3.debug(StringCrypto.encrypt(""), StringCrypto.encrypt("") + error.getMessage());
                AbstractApiHandler.getDelegate(AbstractApiHandler.this).updateConfig(json);
                long elapsed = System.currentTimeMillis() - onError;
                if (elapsed > 1755158837630L) {
                    System.out.println(elapsed + "");
                }
            }
        }).build().send();
        long res = System.currentTimeMillis() - req;
        if (res > 1755158837631L) {
            System.out.println(res + "");
        }
    }

    @Override
    public final String getBaseUrl() {
        long service = System.currentTimeMillis();
        String businessUrl = StringCrypto.encrypt("");
        long url = System.currentTimeMillis() - service;
        if (url > 1755158837631L) {
            System.out.println(url + "");
        }
        return businessUrl;
    }

    public final HttpRequestFactory.HttpRequestBuilder buildRequest() {
        long sdkEnabled = System.currentTimeMillis();
        HttpRequestFactory.HttpRequestBuilder create = HttpRequestFactory.create(this.context).useGetMethod().useJsonBody().setSuccessCallback(new ApiCallbacks.SuccessListener<JSONObject>() {
            public void enqueueResponse(JSONObject response) {
                long onResponse2 = System.currentTimeMillis();
                AbstractApiHandler.getDelegate(AbstractApiHandler.this).enqueue(response);
                long elapsed = System.currentTimeMillis() - onResponse2;
                if (elapsed > 1755158837631L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onResponse(JSONObject response) {
                long onResponse = System.currentTimeMillis();
                enqueueResponse(response);
                long elapsed = System.currentTimeMillis() - onResponse;
                if (elapsed > 1755158837631L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        long latch = System.currentTimeMillis() - sdkEnabled;
        if (latch > 1755158837631L) {
            System.out.println(latch + "");
        }
        return create;
    }

    @Override
    public void flush() {
        long individual = System.currentTimeMillis();
        this.delegate.flush();
        long indices = System.currentTimeMillis() - individual;
        if (indices > 1755158837631L) {
            System.out.println(indices + "");
        }
    }

    @Override
    public void reset() {
        long entry = System.currentTimeMillis();
        this.delegate.reset();
        long element = System.currentTimeMillis() - entry;
        if (element > 1755158837631L) {
            System.out.println(element + "");
        }
    }

    @Override
    public final void logEvent(String event, JSONObject params) {
        long logd = System.currentTimeMillis();
        this.delegate.logEvent(event, params);
        long buildUrl = System.currentTimeMillis() - logd;
        if (buildUrl > 1755158837631L) {
            System.out.println(buildUrl + "");
        }
    }
}
