/*
 * Keeps one process-wide operation counter. flush adds one only after onAlgStrategy has switched
 * counting on, and nothing in this class switches it off again. The count only grows, and
 * getOperationCount reads it at any time.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Counts the user's operations (each screen that comes to the front is one) that the config requests carry; the
 * count runs once a position's config uses the algorithm strategy.
 */
public class StatsManager {
    private static final StatsManager INSTANCE = new StatsManager();
    /**
     * An AtomicLong keeps increments made from different threads from being lost.
     */
    private final AtomicLong operationCount = new AtomicLong();
    private volatile boolean counting;

    public static StatsManager getInstance() {
        return INSTANCE;
    }

    public void onAlgStrategy() {
        counting = true;
    }

    /** A screen came to the front. */
    public void flush() {
        // Calls made before onAlgStrategy are dropped, not saved for later.
        if (counting) {
            operationCount.incrementAndGet();
        }
    }

    public long getOperationCount() {
        return operationCount.get();
    }

    /** The id the SDK's reports carry for the user: the SDK's device id. */
    public String getOpenId() {
        return SdkManager.getDeviceId();
    }
}
