/*
 * Keeps the latest load record for each position id in a static, thread-safe map, so a newer
 * record replaces the older one.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 各广告位最近一次加载的记录。
 */
public class AdRecorder {
    private static final Map<String, LoadRecord> RECORDS = new ConcurrentHashMap<>();

    public static void record(LoadRecord record) {
        // ConcurrentHashMap takes no null key, so a record without a position id is dropped
        // without a word.
        if (record != null && record.getPositionId() != null) {
            RECORDS.put(record.getPositionId(), record);
        }
    }
}
