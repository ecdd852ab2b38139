/*
 * One shared instance reads System.currentTimeMillis. Callers take it through getInstance, and a
 * subclass can supply other times.
 */
package unnamed;

/** The current time, from the system clock. */
public abstract class TimeSource {
    private static final TimeSource INSTANCE = new TimeSource() {
        @Override
        public long getCurrentTime() {
            return System.currentTimeMillis();
        }
    };

    public static TimeSource getInstance() {
        return INSTANCE;
    }

    /** Milliseconds since the epoch. */
    public abstract long getCurrentTime();
}
