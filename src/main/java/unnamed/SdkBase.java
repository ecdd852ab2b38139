/*
 * A base for SDK descriptions; subclasses supply their own config request and version, and
 * createRequest builds the common two-key body.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** An SDK's description: the request that fetches its configuration, and its version. */
public abstract class SdkBase {
    public static final String KEY_SERVICE = "service";
    public static final String KEY_METHOD = "method";

    public abstract JSONObject fetchConfig() throws JSONException;

    public abstract String getVersion();

    /** A request naming the service and the method to call on it. */
    public static JSONObject createRequest(String service, String method) throws JSONException {
        // Example: service "a" and method "b" give {"service":"a","method":"b"}; a null value
        // leaves its key out, because org.json's put removes it.
        return new JSONObject().put(KEY_SERVICE, service).put(KEY_METHOD, method);
    }
}
