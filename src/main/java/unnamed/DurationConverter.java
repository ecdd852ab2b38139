/*
 * Converts a Duration to nanoseconds, clamping to the long range instead of throwing.
 */
package unnamed;

import java.time.Duration;

/** Duration to nanoseconds, held at the long range instead of overflowing. */
final class DurationConverter {
    private DurationConverter() {
    }

    static long toNanos(Duration duration) {
        try {
            // toNanos throws ArithmeticException once the value passes Long range, about 292
            // years.
            return duration.toNanos();
        } catch (ArithmeticException tooLong) {
            // Clamps by sign: a negative duration gives Long.MIN_VALUE and any other gives
            // Long.MAX_VALUE.
            return duration.isNegative() ? Long.MIN_VALUE : Long.MAX_VALUE;
        }
    }
}
