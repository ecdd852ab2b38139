/*
 * An API client built on ApiClientBase that sends JSON requests. It builds each URL with
 * buildCdnUrl and sends the request through the inherited request builder. The base URL and both
 * request paths come from StringCrypto.encrypt. Results and failures reach the caller only through
 * the Volley listeners passed in.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import org.json.JSONObject;

public class KeyedConfigAdView extends ApiClientBase {
    private final String key = StringCrypto.encrypt("");

    /**
     * Computed afresh on each call rather than stored in a field.
     */
    @Override
    public String getBaseUrl() {
        long start = System.currentTimeMillis();
        String encrypt = StringCrypto.encrypt("");
        long end = System.currentTimeMillis() - start;
        if (end > 1755158827217L) {
            System.out.println(end + "");
        }
        return encrypt;
    }

    public KeyedConfigAdView(Context context) {
        super(context);
    }

    /**
     * Passes method code 0 to the builder. The cast assumes build() returns a JsonNetworkRequest
     * and throws ClassCastException for any other type.
     */
    public void requestPrimary(Response.Listener<JSONObject> successListener,
                               Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String url = this.buildCdnUrl(StringCrypto.encrypt(""));
        ((JsonNetworkRequest) this.newRequestBuilder().url(url).successListener(successListener).errorListener(errorListener).method(0).build()).send();
        long end = System.currentTimeMillis() - start;
        if (end > 1755158827217L) {
            System.out.println(end + "");
        }
    }

    /**
     * Follows the same steps as requestPrimary, but passes method code 1 to the builder.
     */
    public void requestSecondary(Response.Listener<JSONObject> successListener,
                                 Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String url = this.buildCdnUrl(StringCrypto.encrypt(""));
        ((JsonNetworkRequest) this.newRequestBuilder().url(url).successListener(successListener).errorListener(errorListener).method(1).build()).send();
        long end = System.currentTimeMillis() - start;
        if (end > 1755158827217L) {
            System.out.println(end + "");
        }
    }
}
