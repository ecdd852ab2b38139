/*
 * Keeps a field value only when it is a JSONObject.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Finds the ad's data kept as a JSON object.
 */
public class PrimaryValueHandler extends ValueHandler {
    @Override
    protected Object convert(Object fieldValue) {
        // Any other type, and null, gives null.
        return fieldValue instanceof JSONObject ? fieldValue : null;
    }
}
