/*
 * Sends JSON requests to a set of API paths. Each request method builds its URL from a path
 * constant with buildApiUrl and fills a JSONObject from its arguments. It then hands the URL, the
 * params, the caller's two Volley listeners and method 1 to HttpRequestFactory, and calls send()
 * on the built JsonNetworkRequest. Results reach the caller only through those listeners, since
 * the methods return nothing. getBaseUrl and getHost override BaseRequest3, and every method times
 * its own body and prints the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient2 extends BaseRequest3 {

    /**
     * Path constants, one per request method, are computed once at class load and each passed to
     * buildApiUrl.
     */
    private static final String TOKEN_PATH = StringCrypto.encrypt("");
    private static final String DETAILED_PATH = StringCrypto.encrypt("");
    private static final String KEYED_PATH = StringCrypto.encrypt("");
    private static final String FILTERED_PATH = StringCrypto.encrypt("");
    private static final String FIELDS_PATH = StringCrypto.encrypt("");
    private static final String EMPTY_PATH = StringCrypto.encrypt("");
    private static final String KEY_PATH = StringCrypto.encrypt("");

    /**
     * The context handed to BaseRequest3 is read back as the inherited context field by every
     * request method when it calls HttpRequestFactory.create.
     */
    public ApiClient2(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        // Computed again on every call rather than cached.
        String result = StringCrypto.encrypt("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832516L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public void postKeyedRequest(
            String param,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = buildApiUrl(KEY_PATH);
        JSONObject params = new JSONObject();
        try {
            // The value is put without an emptiness check, unlike postOptionalRequest, so an empty
            // string is still sent as a field.
            params.put(StringCrypto.encrypt(""), param);
        } catch (JSONException e) {
            // ignore
        }
        // The cast assumes the factory builds a JsonNetworkRequest; any other type would fail here
        // with ClassCastException.
        JsonNetworkRequest request = (JsonNetworkRequest) HttpRequestFactory.create(context)
                .url(url)
                .params(params)
                .successListener(listener)
                .errorListener(errorListener)
                .method(1)
                .build();
        request.send();
        // The measured span covers building the request and the send() call; the server's reply
        // comes back separately through the listeners.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832516L) {
            System.out.println(elapsed + "");
        }
    }

    public void postEmptyRequest(
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = buildApiUrl(EMPTY_PATH);
        // An empty JSONObject, never null, is passed as params.
        JSONObject params = new JSONObject();
        JsonNetworkRequest request = (JsonNetworkRequest) HttpRequestFactory.create(context)
                .url(url)
                .params(params)
                .successListener(listener)
                .errorListener(errorListener)
                .method(1)
                .build();
        request.send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832516L) {
            System.out.println(elapsed + "");
        }
    }

    public void postOptionalRequest(
            String param,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = buildApiUrl(KEYED_PATH);
        JSONObject params = null;
        // TextUtils.isEmpty is true for both null and an empty string, and in either case params
        // stays null, so the factory receives null rather than an empty object.
        if (!TextUtils.isEmpty(param)) {
            params = new JSONObject();
            try {
                params.put(StringCrypto.encrypt(""), param);
            } catch (JSONException e) {
                // ignore
            }
        }
        JsonNetworkRequest request = (JsonNetworkRequest) HttpRequestFactory.create(context)
                .url(url)
                .params(params)
                .successListener(listener)
                .errorListener(errorListener)
                .method(1)
                .build();
        request.send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832516L) {
            System.out.println(elapsed + "");
        }
    }

    public void postRequestWithFields(
            String param1,
            String param2,
            int param3,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = buildApiUrl(FIELDS_PATH);
        JSONObject params = new JSONObject();
        // If a put throws, the fields added before it stay in the object and the request is still
        // built and sent.
        try {
            // param1 is optional, while param2, param3 and a constant 1 are put whatever the
            // arguments are.
            if (!TextUtils.isEmpty(param1)) {
                params.put(StringCrypto.encrypt(""), param1);
            }
            params.put(StringCrypto.encrypt(""), param2);
            params.put(StringCrypto.encrypt(""), param3);
            params.put(StringCrypto.encrypt(""), 1);
        } catch (JSONException e) {
            // ignore
        }
        JsonNetworkRequest request = (JsonNetworkRequest) HttpRequestFactory.create(context)
                .url(url)
                .params(params)
                .successListener(listener)
                .errorListener(errorListener)
                .method(1)
                .build();
        request.send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832516L) {
            System.out.println(elapsed + "");
        }
    }

    public void postDetailedRequest(
            String param1,
            String param2,
            int param3,
            int param4,
            String param5,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = buildApiUrl(DETAILED_PATH);
        JSONObject params = new JSONObject();
        try {
            // param1 and param5 are left out when null or empty; param2, param3 and param4 are
            // always put.
            if (!TextUtils.isEmpty(param1)) {
                params.put(StringCrypto.encrypt(""), param1);
            }
            params.put(StringCrypto.encrypt(""), param2);
            params.put(StringCrypto.encrypt(""), param3);
            params.put(StringCrypto.encrypt(""), param4);
            if (!TextUtils.isEmpty(param5)) {
                params.put(StringCrypto.encrypt(""), param5);
            }
        } catch (JSONException e) {
            // ignore
        }
        JsonNetworkRequest request = (JsonNetworkRequest) HttpRequestFactory.create(context)
                .url(url)
                .params(params)
                .successListener(listener)
                .errorListener(errorListener)
                .method(1)
                .build();
        request.send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832516L) {
            System.out.println(elapsed + "");
        }
    }

    public void postTokenRequest(
            String param,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = buildApiUrl(TOKEN_PATH);
        JSONObject params = null;
        // Same rule as postOptionalRequest: a null or empty param means null params, here sent to
        // TOKEN_PATH.
        if (!TextUtils.isEmpty(param)) {
            params = new JSONObject();
            try {
                params.put(StringCrypto.encrypt(""), param);
            } catch (JSONException e) {
                // ignore
            }
        }
        JsonNetworkRequest request = (JsonNetworkRequest) HttpRequestFactory.create(context)
                .url(url)
                .params(params)
                .successListener(listener)
                .errorListener(errorListener)
                .method(1)
                .build();
        request.send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832516L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        // The host value is fetched from ParamsBuilder on each call.
        String result = ParamsBuilder.getChannelStatus();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832516L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public void postFilteredRequest(
            String param,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = buildApiUrl(FILTERED_PATH);
        JSONObject params = new JSONObject();
        try {
            // A null or empty param leaves an empty JSONObject, not null params as in
            // postTokenRequest.
            if (!TextUtils.isEmpty(param)) {
                params.put(StringCrypto.encrypt(""), param);
            }
        } catch (JSONException e) {
            // ignore
        }
        JsonNetworkRequest request = (JsonNetworkRequest) HttpRequestFactory.create(context)
                .url(url)
                .params(params)
                .successListener(listener)
                .errorListener(errorListener)
                .method(1)
                .build();
        request.send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158832516L) {
            System.out.println(elapsed + "");
        }
    }
}
