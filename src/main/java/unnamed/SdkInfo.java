/*
 * Supplies a config request built from fixed request names and reports a constant version string.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkInfo
        extends SdkBase {
    @Override
    public JSONObject fetchConfig() throws JSONException {
        return SdkBase.createRequest("sdkConfig", "obtain");
    }

    @Override
    public String getVersion() {
        return "5.0.0";
    }
}
