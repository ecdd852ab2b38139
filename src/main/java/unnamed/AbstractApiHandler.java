/*
 * Sends JSON events as POST requests to an endpoint that each subclass supplies, and passes event
 * logging, flushing and resetting to one DelayedEventFlusher that the handler owns. onResult takes
 * a request builder from buildRequest, sets getEndpoint() as the URL and the JSON as the body,
 * switches the method to POST and sends it. buildRequest adds a success callback that enqueues
 * each response on the flusher. onResult adds its own success listener, which only writes a debug
 * line. When a send fails, the same JSON goes to the flusher's updateConfig. logEvent, flush and
 * reset all call that same flusher instance, so request callbacks and callers share its state.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public abstract class AbstractApiHandler extends BaseRequest3 implements JsonCallback, EventLogger {
    /**
     * Created with this handler as its constructor argument. Every forwarding method and every
     * anonymous listener below reaches this single instance.
     */
    private final DelayedEventFlusher delegate = new DelayedEventFlusher(this);

    /**
     * Each onResult call sends its POST to this URL, so a subclass only has to supply the target.
     */
    public abstract String getEndpoint();

    public AbstractApiHandler(Context context) {
        super(context);
    }

    /**
     * Static accessor that returns a handler's private flusher unchanged. The anonymous listeners
     * use it by passing AbstractApiHandler.this.
     */
    public static DelayedEventFlusher getDelegate(AbstractApiHandler handler) {
        long startTime = System.currentTimeMillis();
        DelayedEventFlusher flusher = handler.delegate;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158837631L) {
            System.out.println(elapsed + "");
        }
        return flusher;
    }

    @Override
    public void onResult(final JSONObject json) {
        long startTime = System.currentTimeMillis();
        // json is final so that the error listener can still hand the exact payload to the flusher
        // after onResult has returned.
        buildRequest().setUrl(getEndpoint()).setBody(json).setMethod(Request.Method.POST).setSuccessListener(new Response.Listener<JSONObject>() {
            public void logResponse(JSONObject response) {
                long startTime = System.currentTimeMillis();
                Logger3.debug(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158837630L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onResponse(JSONObject response) {
                long startTime = System.currentTimeMillis();
                logResponse(response);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158837631L) {
                    System.out.println(elapsed + "");
                }
            }
        }).setErrorListener(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long startTime = System.currentTimeMillis();
                Logger3.debug(StringCrypto.encrypt(""), StringCrypto.encrypt("") + error.getMessage());
                // Only the failure path passes the unsent payload to updateConfig. On success the
                // payload is not handed back, and only the response reaches the flusher, through
                // buildRequest's enqueue callback.
                AbstractApiHandler.getDelegate(AbstractApiHandler.this).updateConfig(json);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158837630L) {
                    System.out.println(elapsed + "");
                }
            }
        }).build().send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158837631L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public final String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        String businessUrl = StringCrypto.encrypt("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158837631L) {
            System.out.println(elapsed + "");
        }
        return businessUrl;
    }

    public final HttpRequestFactory.HttpRequestBuilder buildRequest() {
        long startTime = System.currentTimeMillis();
        // Each call makes a new builder from the stored context, preset to GET with a JSON body.
        // onResult later sets the method to POST on the returned builder. The success callback set
        // here queues every response on the shared flusher.
        HttpRequestFactory.HttpRequestBuilder create = HttpRequestFactory.create(this.context).useGetMethod().useJsonBody().setSuccessCallback(new Response.Listener<JSONObject>() {
            public void enqueueResponse(JSONObject response) {
                long startTime = System.currentTimeMillis();
                AbstractApiHandler.getDelegate(AbstractApiHandler.this).enqueue(response);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158837631L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onResponse(JSONObject response) {
                long startTime = System.currentTimeMillis();
                enqueueResponse(response);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158837631L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1755158837631L) {
            System.out.println(cost + "");
        }
        return create;
    }

    @Override
    public void flush() {
        long startTime = System.currentTimeMillis();
        this.delegate.flush();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158837631L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void reset() {
        long startTime = System.currentTimeMillis();
        this.delegate.reset();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158837631L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public final void logEvent(String event, JSONObject params) {
        long startTime = System.currentTimeMillis();
        this.delegate.logEvent(event, params);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158837631L) {
            System.out.println(elapsed + "");
        }
    }
}
