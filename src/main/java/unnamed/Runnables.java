/*
 * Builds Runnables that combine two steps so the second still runs when the first fails, and the
 * first failure is the one reported to the caller.
 */
package unnamed;

import java.io.Closeable;

public final class Runnables {

    private Runnables() {
    }

    public static Runnable closeBoth(final Closeable closeable1, final Closeable closeable2) {
        return new Runnable() {
            @Override
            public void run() {
                // Holds the first Throwable seen; a null closeable1 also lands here as a
                // NullPointerException, and the finally block still closes closeable2.
                Throwable fail = null;
                try {
                    closeable1.close();
                } catch (Throwable t) {
                    fail = t;
                } finally {
                    try {
                        closeable2.close();
                    } catch (Throwable t) {
                        // the first failure wins
                        if (fail == null) {
                            fail = t;
                        }
                    }
                }
                // Rethrows RuntimeException and Error unchanged and wraps checked ones such as
                // IOException, since run declares no checked exceptions.
                if (fail != null) {
                    if (fail instanceof RuntimeException) {
                        throw ((RuntimeException) fail);
                    } else if (fail instanceof Error) {
                        throw ((Error) fail);
                    } else {
                        throw new RuntimeException(fail);
                    }
                }
            }
        };
    }

    public static Runnable runInSequence(final Runnable runnable1, final Runnable runnable2) {
        return new Runnable() {
            @Override
            public void run() {
                Throwable fail = null;
                try {
                    // On success the catch is skipped and runnable2 runs once at the end, its
                    // failures propagating; on failure runnable2 runs inside the catch with its
                    // own failure discarded, and runnable1's failure is rethrown.
                    runnable1.run();
                } catch (Throwable t) {
                    fail = t;
                    try {
                        runnable2.run();
                    } catch (Throwable ignored) {
                        // the first failure wins
                    }
                }
                if (fail != null) {
                    if (fail instanceof RuntimeException) {
                        throw ((RuntimeException) fail);
                    }
                    throw ((Error) fail);
                }
                runnable2.run();
            }
        };
    }
}
