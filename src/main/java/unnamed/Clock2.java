/*
 * Wall-clock helpers: now and currentTime both read System.currentTimeMillis, isSameDay compares
 * calendar days in the default time zone, and isWithinDuration tests the ten-minute freshness.
 */
package unnamed;

import java.util.Calendar;

/**
 * The SDK's clock: the current time and the day and freshness checks its caches make.
 */
public final class Clock2 {
    /** How long a value fetched from the server counts as fresh. */
    public static final long FRESH_MILLIS = 10 * 60 * 1000L;

    private Clock2() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static long currentTime() {
        return now();
    }

    public static boolean isSameDay(long first, long second) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(first);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(second);
        // Compares year and day-of-year together, so the same date in different years doesn't
        // match.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isWithinDuration(long now, long then) {
        // A time in the future isn't fresh, and a value exactly 600,000 ms old is already stale.
        return now >= then && now - then < FRESH_MILLIS;
    }
}
