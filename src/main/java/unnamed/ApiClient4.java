/*
 * Gives BaseRequest3 a host from ParamsBuilder and a base URL from StringCrypto. It also offers
 * two helpers that wrap one or two strings in a JSONObject and send it as a JsonNetworkRequest.
 * Neither helper returns a value, so results reach the caller only through the Volley listeners
 * passed in. Requests are built from SdkManager.getApplication(), not from the Context given to
 * the constructor.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

public class ApiClient4 extends BaseRequest3 {
    public ApiClient4(final Context context) {
        super(context);
    }

    @Override
    public String getHost() {
        // The host is read from ParamsBuilder.getPlatformStatus on every call and is not stored,
        // so a change there applies to the next request.
        long start = System.currentTimeMillis(); String 
        host= ParamsBuilder.getPlatformStatus(); long
        elapsed= System.currentTimeMillis() - start; if(elapsed> 1755158827920L
        ) { System.out.println(
        elapsed+""); } return
        host;
    }

    @Override
    public String getBaseUrl() {
        long start = System.currentTimeMillis(); String
 baseUrl = StringCrypto.encrypt(""); long
 elapsed = System.currentTimeMillis() - start; if(
 elapsed > 1755158827920L )
         { System.out.println( elapsed
 + ""); } return
 baseUrl;
    }

    public void postJson(String entry, Response.Listener<JSONObject> listener,
                         Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String url = buildApiUrl(StringCrypto.encrypt(""));
        JSONObject object = new JSONObject();

        try {
            object.put(StringCrypto.encrypt(""), entry);
            // TimeUnit turns 15 seconds into 15000 milliseconds, cast to int for RetryPolicy. The
            // build result is cast to JsonNetworkRequest, so a builder that returned another type
            // would throw ClassCastException here.
            JsonNetworkRequest request = (JsonNetworkRequest) HttpRequestFactory.newBuilder(SdkManager.getApplication())
                    .setUrl(url).setParams(object).setListener(listener)
                    .setErrorListener(errorListener).setMethod(1)
                    .setRetryPolicy(new RetryPolicy((int) TimeUnit.SECONDS.toMillis(15L), 1, 1.0F))
                    .build();
            request.send();
        } catch (JSONException e) {
            // If building the body fails, the request is never sent. The JSONException is wrapped
            // in a VolleyError for the error listener, and with no listener the failure is
            // dropped.
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(e));
            }
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827920L) {
            System.out.println(elapsed + "");
        }
    }

    public void postJsonPair(String key, String value, Response.Listener<JSONObject> listener,
                             Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String url = buildApiUrl(StringCrypto.encrypt(""));
        JSONObject payload = new JSONObject();

        try {
            // Android's JSONObject.put removes the name when the value is null, so a null key or
            // value argument leaves that field out of the body.
            payload.put(StringCrypto.encrypt(""), key);
            payload.put(StringCrypto.encrypt(""), value);

            JsonNetworkRequest request = (JsonNetworkRequest) HttpRequestFactory.newBuilder(SdkManager.getApplication())
                    .setUrl(url).setParams(payload).setListener(listener)
                    .setErrorListener(errorListener).setMethod(1)
                    .setRetryPolicy(new RetryPolicy((int) TimeUnit.SECONDS.toMillis(15L), 1, 1.0F))
                    .build();
            request.send();
        } catch (JSONException e) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(e));
            }
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827920L) {
            System.out.println(elapsed + "");
        }
    }
}
