/*
 * A Volley request with a JSONObject body. It adds one header to those from BaseRequest and passes
 * the serialized body through ByteTransformer before sending. Both constructors only forward to
 * BaseRequest; the second also passes dnsParallelism. getHeaders edits the map BaseRequest
 * returns, so that map must be modifiable. Each override prints its elapsed time only past a fixed
 * threshold.
 */
package unnamed;

import com.android.volley.AuthFailureError;

import com.android.volley.Response;
import java.util.Map;

import org.json.JSONObject;

public class JsonBodyRequest extends BaseRequest {

    public JsonBodyRequest(int method, String url, JSONObject body, String contentType, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, body, contentType, listener, errorListener);
    }

    public JsonBodyRequest(int method, String url, JSONObject body, String contentType, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int dnsParallelism) {
        super(method, url, body, contentType, listener, errorListener, dnsParallelism);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long startTime = System.currentTimeMillis();
        Map<String, String> headers = super.getHeaders();
        // The name and the value both come from StringDecoder.encrypt. put replaces any header
        // already in the map under the same name.
        headers.put(StringDecoder.encrypt(""), StringDecoder.encrypt(""));
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1755158846412L) {
            System.out.println(elapsed + "");
        }

        return headers;
    }

    @Override
    public byte[] getBody() {
        long startTime = System.currentTimeMillis();
        // Volley sends whatever ByteTransformer returns, not the bytes BaseRequest built.
        byte[] body = ByteTransformer.transform(super.getBody());
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1755158846412L) {
            System.out.println(elapsed + "");
        }

        return body;
    }
}
