/*
 * All three kinds of entry share one concurrent map, so a later call under the same key overwrites
 * an earlier one of any kind. getSnapshot returns a copy, so callers can read it while others keep
 * recording.
 */
package unnamed;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告控制器共用的标记表：请求过的 key、调用点的序号，以及服务端下发的 eCPM 标记；
 * 配置请求把它们作为自定义标记带上。
 */
public class AdCache {
    private final Map<String, String> values = new ConcurrentHashMap<>();

    public void recordKey(String key) {
        // ConcurrentHashMap rejects null keys, hence the guard.
        if (key != null) {
            values.put(key, key);
        }
    }

    public void record(String callSite, int callIndex) {
        if (callSite != null) {
            // For example, call site "splash" with index 3 is stored as "splash" → "3".
            values.put(callSite, String.valueOf(callIndex));
        }
    }

    public void loadConfig(JSONObject eCPMConfigs) {
        if (eCPMConfigs == null) {
            return;
        }
        Iterator<String> keys = eCPMConfigs.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            values.put(key, eCPMConfigs.optString(key));
        }
    }

    public boolean hasPending() {
        return !values.isEmpty();
    }

    public Map<String, String> getSnapshot() {
        return new HashMap<>(values);
    }
}
