package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * The SDK's count of the user's operations (each screen the user brings to the front is one), sent with its config
 * requests, and whether the server put the user on an algorithm strategy.
 */
public final class StatsManager {
    private static final StatsManager instance = new StatsManager();
    private final AtomicLong operationCount = new AtomicLong();
    private volatile boolean algStrategy;

    public static StatsManager getInstance() {
        return instance;
    }

    public long getOperationCount() {
        return operationCount.get();
    }

    /** Counts one operation: a screen came to the front. */
    public void flush() {
        operationCount.incrementAndGet();
    }

    /** The server answered a position's config with its algorithm strategy. */
    public void onAlgStrategy() {
        algStrategy = true;
    }

    /** The user's open id: the SDK's user id. */
    public String getOpenId() {
        return SdkManager.getUserHolder().getUserId();
    }
}
