/*
 * The counter starts at 0, so the first call returns 1. AtomicInteger gives concurrent callers
 * distinct values, and after Integer.MAX_VALUE the count wraps to negative.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Numbers handed out in order, one per call, for as long as the process lives.
 */
public final class SequenceGenerator {
    private static final AtomicInteger LAST = new AtomicInteger();

    private SequenceGenerator() {
    }

    public static int next() {
        return LAST.incrementAndGet();
    }
}
