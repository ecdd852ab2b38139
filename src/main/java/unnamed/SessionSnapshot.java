/*
 * Each build call makes a new row with a random UUID session id, the current time and uploading
 * enabled; the other Stat fields keep their defaults.
 */
package unnamed;

import com.yao.guang.statistics.cache.repository.Stat;

import java.util.UUID;

/**
 * Builds the statistics cache's row for a session: a new session id, taken now, to be uploaded.
 */
public class SessionSnapshot {
    public Stat build() {
        Stat stat = new Stat();
        stat.sessionId = UUID.randomUUID().toString();
        stat.statCacheTime = System.currentTimeMillis();
        stat.uploadEnable = true;
        return stat;
    }
}
