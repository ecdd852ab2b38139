/*
 * A process-wide singleton that forwards JSON payloads to one StatReporter, created with the
 * application from SdkManager. postJson and sendJson replace a null success or error listener with
 * a no-op one, then call reportEvent or reportEventWithFlag. requestJson always passes its own
 * listeners, which only time themselves. getInstance creates the instance lazily with
 * double-checked locking, so SdkManager.getApplication is first read on the first getInstance
 * call.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class RequestManager {

    /**
     * Created once in the constructor and shared by every request method.
     */
    private StatReporter requester;

    private RequestManager() {
        requester = new StatReporter(SdkManager.getApplication());
    }

    public void postJson(JSONObject data, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        // A null listener is swapped for a lambda that only measures its own run, so StatReporter
        // always gets non-null callbacks and the response is dropped.
        if (listener == null) {
            listener = response -> {
                long start2 = System.currentTimeMillis();
                long cost2 = System.currentTimeMillis() - start2;
                if (cost2 > 1755158827912L) {
                    System.out.println(cost2 + "ms)");
                }
            };
        }
        if (errorListener == null) {
            errorListener = error -> {
                long start2 = System.currentTimeMillis();
                long cost2 = System.currentTimeMillis() - start2;
                if (cost2 > 1755158827912L) {
                    System.out.println(cost2 + "ms)");
                }
            };
        }
        // postJson sends through reportEvent, while sendJson uses reportEventWithFlag with the
        // same listener handling.
        requester.reportEvent(data, listener, errorListener);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158827912L) {
            System.out.println(cost + "ms)");
        }
    }

    public void sendJson(JSONObject data, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        if (listener == null) {
            listener = response -> {
                long start2 = System.currentTimeMillis();
                long cost2 = System.currentTimeMillis() - start2;
                if (cost2 > 1755158827912L) {
                    System.out.println(cost2 + "ms)");
                }
            };
        }
        if (errorListener == null) {
            errorListener = error -> {
                long start2 = System.currentTimeMillis();
                long cost2 = System.currentTimeMillis() - start2;
                if (cost2 > 1755158827912L) {
                    System.out.println(cost2 + "ms)");
                }
            };
        }
        requester.reportEventWithFlag(data, listener, errorListener);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158827912L) {
            System.out.println(cost + "ms)");
        }
    }

    public void requestJson(String eventName, JSONObject data) {
        long start = System.currentTimeMillis();
        // The caller cannot observe the outcome, since both callbacks ignore the response and the
        // error.
        requester.reportEventWithExtra(eventName, data, new Response.Listener() {
            public void handleResponse(JSONObject response) {
                long start2 = System.currentTimeMillis();
                long cost2 = System.currentTimeMillis() - start2;
                if (cost2 > 1755158827911L) {
                    System.out.println(cost2 + "ms)");
                }
            }

            @Override
            public void onResponse(Object response) {
                long start2 = System.currentTimeMillis();
                this.handleResponse((JSONObject) response);
                long cost2 = System.currentTimeMillis() - start2;
                if (cost2 > 1755158827911L) {
                    System.out.println(cost2 + "ms)");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                long start2 = System.currentTimeMillis();
                long cost2 = System.currentTimeMillis() - start2;
                if (cost2 > 1755158827912L) {
                    System.out.println(cost2 + "ms)");
                }
            }
        });
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158827912L) {
            System.out.println(cost + "ms)");
        }
    }

    /**
     * volatile so a thread that reads a non-null instance also sees the StatReporter its
     * constructor stored.
     */
    private volatile static RequestManager instance;

    public static RequestManager getInstance() {
        long start = System.currentTimeMillis();
        // The outer null check skips the lock once the instance exists. The inner check, inside
        // the lock, stops two threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (RequestManager.class) {
                // If the constructor throws, the Throwable is rethrown after timing and instance
                // stays null, so the next call tries again.
                try {
                    if (instance == null) {
                        instance = new RequestManager();
                    }
                } catch (Throwable e) {
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1755158827912L) {
                        System.out.println(cost + "ms)");
                    }
                    throw e;
                }
            }
        }
        RequestManager ins = instance;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158827912L) {
            System.out.println(cost + "ms)");
        }
        return ins;
    }
}
