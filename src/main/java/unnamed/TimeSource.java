package unnamed;

/** The current time; the system clock unless another source is set. */
public abstract class TimeSource {
    private static volatile TimeSource instance = new TimeSource() {
        @Override
        public long getCurrentTime() {
            return System.currentTimeMillis();
        }
    };

    public static TimeSource getInstance() {
        return instance;
    }

    public static void setInstance(TimeSource source) {
        instance = source;
    }

    /** Milliseconds since the epoch. */
    public abstract long getCurrentTime();
}
