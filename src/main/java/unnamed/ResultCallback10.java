/*
 * Callback receiving a context, a data string and a JSON result object.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public interface ResultCallback10 {
    void onResult(Context context, String data, JSONObject resultData);
}
