/*
 * Parses a JSON command, and when its action id equals one expected value and it carries a data
 * object, it copies many data fields into Intent extras and starts YGSdkWebActivity in a new task.
 * It returns true only if startActivity returns without throwing. An empty action, a different
 * action, missing data or any exception gives false. Every JSON key and extra name comes from
 * StringCrypto.encrypt. A finally block times the whole call and prints the elapsed milliseconds
 * only past a fixed limit.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.yao.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONObject;

public class WebActivityHandler extends UrlHandler {

    @Override
    public boolean handle(Context context, String json) {

        long _timeBegin = System.currentTimeMillis();
        try {
            // Malformed JSON throws here, and the outer catch turns that into false. For absent
            // keys, optString gives an empty string and optJSONObject gives null, so missing keys
            // reach the checks below without throwing.
            JSONObject jsonObject = new JSONObject(json);
            String actionId = jsonObject.optString((StringCrypto.encrypt("")));
            JSONObject data = jsonObject.optJSONObject((StringCrypto.encrypt("")));

            if (TextUtils.isEmpty(actionId)) {
                return false;
            }

            if (actionId.equals((StringCrypto.encrypt(""))) && null != data) {
                // optInt gives 0 when the key is missing or not numeric.
                int intOption = data.optInt((StringCrypto.encrypt("")));
                Intent intent = new Intent();
                intent.putExtra((StringCrypto.encrypt("")), intOption);
                intent.putExtra((StringCrypto.encrypt("")), data.optString((StringCrypto.encrypt(""))));
                // Read once because the same value goes into two extras below and is passed once
                // more through WebIntents.putValue.
                final String sharedValue = data.optString((StringCrypto.encrypt("")));
                intent.putExtra((StringCrypto.encrypt("")), sharedValue);
                // Each boolean extra has its own default, true or false, which is used when the
                // key is absent or not a boolean.
                intent.putExtra((StringCrypto.encrypt("")), data.optBoolean((StringCrypto.encrypt("")), true));
                intent.putExtra((StringCrypto.encrypt("")), data.optBoolean((StringCrypto.encrypt("")), false));
                intent.putExtra((StringCrypto.encrypt("")), data.optBoolean((StringCrypto.encrypt("")), false));
                intent.putExtra((StringCrypto.encrypt("")), data.optString((StringCrypto.encrypt(""))));
                intent.putExtra((StringCrypto.encrypt("")), data.optBoolean((StringCrypto.encrypt("")), false));
                intent.putExtra((StringCrypto.encrypt("")), data.optBoolean((StringCrypto.encrypt("")), false));
                intent.putExtra((StringCrypto.encrypt("")), data.optBoolean((StringCrypto.encrypt("")), false));
                intent.putExtra((StringCrypto.encrypt("")), data.optBoolean((StringCrypto.encrypt("")), true));
                intent.putExtra((StringCrypto.encrypt("")), data.optString((StringCrypto.encrypt(""))));
                intent.putExtra((StringCrypto.encrypt("")), data.optBoolean((StringCrypto.encrypt("")), false));
                intent.putExtra((StringCrypto.encrypt("")), data.optString((StringCrypto.encrypt(""))));
                intent.putExtra((StringCrypto.encrypt("")), data.optString((StringCrypto.encrypt(""))));
                intent.putExtra((StringCrypto.encrypt("")), data.optString((StringCrypto.encrypt(""))));
                intent.putExtra((StringCrypto.encrypt("")), data.optString((StringCrypto.encrypt(""))));
                intent.putExtra((StringCrypto.encrypt("")), data.optString((StringCrypto.encrypt(""))));
                intent.putExtra((StringCrypto.encrypt("")), data.optString((StringCrypto.encrypt(""))));
                intent.putExtra((StringCrypto.encrypt("")), data.optBoolean((StringCrypto.encrypt("")), true));

                intent.putExtra((StringCrypto.encrypt("")), data.optBoolean((StringCrypto.encrypt("")), true));
                // Both values are read before either is put, and each goes into its own extra.
                final String ex1 = data.optString((StringCrypto.encrypt("")));
                final String ex2 = data.optString((StringCrypto.encrypt("")));
                intent.putExtra((StringCrypto.encrypt("")), ex1);
                intent.putExtra((StringCrypto.encrypt("")), ex2);
                intent.putExtra((StringCrypto.encrypt("")), sharedValue);

                // NEW_TASK is required when context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // optBoolean without a default gives false for a missing key.
                intent.putExtra((StringCrypto.encrypt("")), data.optBoolean((StringCrypto.encrypt(""))));

                // Exceptions from the WebIntents helpers or from startActivity are caught here,
                // printed, and turned into false.
                try {
                    WebIntents.fillFromJson(intent, data);

                    WebIntents.putValue(intent, (StringCrypto.encrypt("")), sharedValue);

                    // Makes the intent explicit, so it can only start YGSdkWebActivity.
                    intent.setClass(context, YGSdkWebActivity.class);
                    context.startActivity(intent);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Runs on every exit, including the early returns, so each call is timed.
            long _timeEnd = System.currentTimeMillis();
            if ((_timeEnd - _timeBegin) > 1755158827713L) {
                System.out.println((_timeEnd - _timeBegin) + "");
            }
        }
    }

}
