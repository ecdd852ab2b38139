/*
 * Decodes a Volley response body into a String, using the charset name from
 * StringCrypto.encrypt(""). It falls back to the platform default charset when that name is
 * unsupported, and returns the text with cache headers from HttpHeaderParser. Elapsed time is
 * printed only when it exceeds the fixed threshold.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import java.io.UnsupportedEncodingException;

public class StringBodyRequest extends BaseRequest {

    public StringBodyRequest(int method, String url, Response.Listener<String> listener,
            Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public ApiCallbacks<String> parseNetworkResponse(NetworkResponse response) {
        long beginProcessingTime = System.currentTimeMillis();
        String parsed;

        try {
            parsed = new String(response.data, StringCrypto.encrypt(""));
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset does not fail the request; the bytes are decoded with the
            // default charset instead.
            parsed = new String(response.data);
        }

        ApiCallbacks<String> cb = ApiCallbacks.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
        long endProcessingTime = System.currentTimeMillis();
        if (endProcessingTime - beginProcessingTime > 1755158846408L) {
            System.out.println(endProcessingTime - beginProcessingTime + "");
        }
        return cb;
    }

    public StringBodyRequest(String url, Response.Listener<String> listener,
            Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }


}
