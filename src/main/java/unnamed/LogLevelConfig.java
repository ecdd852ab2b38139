/*
 * Both methods lock the class, so setting and checking from different threads are serialized on
 * one plain HashMap. A later set for the same tag replaces the earlier minimum.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * 日志级别配置：每个 TAG 可设最低级别，未设级别的日志（-1）总是输出
 */
public final class LogLevelConfig {
    private static final Map<String, Integer> minLevels = new HashMap<>();

    private LogLevelConfig() {
    }

    public static synchronized void setMinLevel(String tag, int level) {
        minLevels.put(tag, level);
    }

    public static synchronized boolean isEnabled(String tag, int level) {
        if (level < 0) {
            return true;
        }
        Integer min = minLevels.get(tag);
        // Example: after setMinLevel("net", 3), levels 3 and 4 pass for "net" and 2 does not; any
        // level passes for a tag never set.
        return min == null || level >= min;
    }
}
