/*
 * Copies the status code, body bytes, not-modified flag, network time and full header list from a
 * Volley response into this subclass.
 */
package unnamed;

/**
 * The raw answer the SDK's requests parse: Volley's response as the queue hands it over.
 */
public class NetworkResponse extends com.android.volley.NetworkResponse {
    public NetworkResponse(com.android.volley.NetworkResponse response) {
        super(response.statusCode, response.data, response.notModified, response.networkTimeMs, response.allHeaders);
    }
}
