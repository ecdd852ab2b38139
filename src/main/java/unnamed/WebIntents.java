/*
 * Copies JSON page values into intent extras. Booleans, ints and longs stay typed; any other
 * non-null value, such as a double or a nested object, is stored as its toString text. A null
 * intent or JSON makes fillFromJson do nothing.
 */
package unnamed;

import android.content.Intent;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * Puts page values into the intent that opens the SDK's web screen.
 */
public final class WebIntents {
    private WebIntents() {
    }

    /** Every value of the JSON as an extra under its own key: booleans, whole numbers and texts keep their kind. */
    public static void fillFromJson(Intent intent, JSONObject json) {
        if (intent == null || json == null) {
            return;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // opt gives JSONObject.NULL for an explicit JSON null, which is skipped below like a
            // missing key.
            Object value = json.opt(key);
            if (value instanceof Boolean) {
                intent.putExtra(key, (Boolean) value);
            } else if (value instanceof Integer) {
                // JSONObject keeps whole numbers that fit an int as Integer and larger ones as
                // Long, so 5 gives an int extra, 5000000000 a long, and 1.5 the text "1.5".
                intent.putExtra(key, (Integer) value);
            } else if (value instanceof Long) {
                intent.putExtra(key, (Long) value);
            } else if (value != null && value != JSONObject.NULL) {
                intent.putExtra(key, value.toString());
            }
        }
    }

    /**
     * A null intent is ignored; a null value is stored as a null String extra.
     */
    public static void putValue(Intent intent, String key, String value) {
        if (intent != null) {
            intent.putExtra(key, value);
        }
    }
}
