/*
 * Lazily created singleton that sends JSON bodies as POST requests. postJson goes to a URL from
 * buildServerUrl and sendJson to one from buildStaticUrl. Both go through the same private send,
 * which sets the URL, the data, the listeners and the method on a new request builder and sends
 * the result.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Sends the event reporter's JSON reports to the SDK's server (POST over the SDK's request builder).
 */
public class RequestSender extends BaseRequest3 {
    /**
     * The field is volatile, so a thread that finds it non-null also sees a fully built object
     * under the double-checked locking below.
     */
    private static volatile RequestSender instance;

    private RequestSender() {
        super(AppContext.getApplication());
    }

    public static RequestSender getInstance() {
        if (instance == null) {
            synchronized (RequestSender.class) {
                // This second check stops two threads that both saw null from building two
                // senders.
                if (instance == null) {
                    instance = new RequestSender();
                }
            }
        }
        return instance;
    }

    @Override
    public String getBaseUrl() {
        return StringCrypto.encrypt("");
    }

    public void postJson(JSONObject data, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        send(buildServerUrl(StringCrypto.encrypt("")), data, listener, errorListener);
    }

    public void sendJson(JSONObject data, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        send(buildStaticUrl(StringCrypto.encrypt("")), data, listener, errorListener);
    }

    /**
     * A null listener is passed on as null instead of being wrapped, and the built request is cast
     * to JsonNetworkRequest before it is sent.
     */
    private void send(String url, JSONObject data, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        ((JsonNetworkRequest) newRequestBuilder().url(url).requestData(data)
                .success(listener == null ? null : listener::onResponse)
                .fail(errorListener == null ? null : errorListener::onErrorResponse)
                .method(METHOD_POST).build()).send();
    }
}
