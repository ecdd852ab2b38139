/*
 * convert wraps a Map field value in a new JSONObject. Any other value, null included, gives null.
 */
package unnamed;

import java.util.Map;

import org.json.JSONObject;

/**
 * Finds the ad's data kept as a map of values.
 */
public class TertiaryValueHandler extends ValueHandler {
    @Override
    protected Object convert(Object fieldValue) {
        return fieldValue instanceof Map ? new JSONObject((Map<?, ?>) fieldValue) : null;
    }
}
