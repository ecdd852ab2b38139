/*
 * A thread-safe key-value map where flags are stored boxed and string values are stored by key.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告控制器按 key 记下的开关与取值。
 */
public class AdStateStore {
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    public void putFlag(String key, boolean value) {
        values.put(key, value);
    }

    public void putValue(String key, String value) {
        // ConcurrentHashMap takes no null values, so a null removes the key instead.
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }
}
