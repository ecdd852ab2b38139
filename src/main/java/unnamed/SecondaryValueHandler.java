/*
 * Converts a field value only when it is a String whose trimmed text starts with '{', parsing it
 * as a JSON object. Every other value, and text that fails to parse, becomes null.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Finds the ad's data kept as JSON text.
 */
public class SecondaryValueHandler extends ValueHandler {
    @Override
    protected Object convert(Object fieldValue) {
        if (fieldValue instanceof String && ((String) fieldValue).trim().startsWith("{")) {
            try {
                return new JSONObject((String) fieldValue);
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }
}
