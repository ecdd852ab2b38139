/*
 * Builds JSON payloads from a device id, token and timestamp, or from option and setting maps, and
 * hands each to AdErrorReporter.reportJson under a key from StringDecoder.encrypt. The static
 * methods share no state, and each times its own run, printing the elapsed milliseconds only above
 * a fixed constant.
 */
package unnamed;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TimingReporter {
    public static void logEvent(String deviceId, String token, long timestamp) {
        long start = System.currentTimeMillis();
        JSONObject payload = new JSONObject();
        try {
            payload.put(StringDecoder.encrypt(""), deviceId);
            payload.put(StringDecoder.encrypt(""), timestamp);
            payload.put(StringDecoder.encrypt(""), token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdErrorReporter.reportJson(StringDecoder.encrypt(""), payload);
        long el = System.currentTimeMillis() - start;
        if (el > 1755158827910L) {
            System.out.println(el + "");
        }
    }

    /**
     * Reports an empty JSON object.
     */
    public static void logEmptyEvent() {
        long start = System.currentTimeMillis();
        JSONObject payload = new JSONObject();
        AdErrorReporter.reportJson(StringDecoder.encrypt(""), payload);
        long el = System.currentTimeMillis() - start;
        if (el > 1755158827910L) {
            System.out.println(el + "");
        }
    }

    public static void logProperties(Map<String, Boolean> options, Map<String, String> settings) {
        long start = System.currentTimeMillis();
        JSONObject payload = new JSONObject();
        try {
            for (Map.Entry<String, Boolean> entry : options.entrySet()) {
                String key = entry.getKey();
                // A null Boolean value throws NullPointerException here, which the JSONException
                // handler does not catch.
                boolean value = entry.getValue().booleanValue();
                payload.put(StringDecoder.encrypt("") + key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A separate try lets the settings still be added after a failure in the options loop.
        try {
            for (Map.Entry<String, String> entry : settings.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                // If both encrypt results are equal, a matching options key is overwritten,
                // because put replaces existing keys.
                payload.put(StringDecoder.encrypt("") + key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdErrorReporter.reportJson(StringDecoder.encrypt(""), payload);
        long el = System.currentTimeMillis() - start;
        if (el > 1755158827910L) {
            System.out.println(el + "");
        }
    }
}
