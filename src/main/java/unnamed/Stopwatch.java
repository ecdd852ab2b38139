/*
 * Times a single test. apply wraps the test in a StopwatchWatcher, whose callbacks record a start
 * time, freeze an end time on each outcome, and pass the elapsed nanoseconds to the overridable
 * no-op hooks below. The start and end timestamps live in volatile fields of the outer Stopwatch,
 * so every watcher it creates shares them.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import org.junit.AssumptionViolatedException;
import org.junit.runner.Description;

public abstract class Stopwatch implements StatementDecorator {
    private final Clock clock;

    /**
     * Zero means the test has not started, and activeNanos throws in that state.
     */
    private volatile long startNanos;

    /**
     * Despite its name, this holds the end timestamp, or zero while the test is still running.
     */
    private volatile long activeNanos;

    public Stopwatch() {
        this(new Clock());
    }

    public static long activeNanos(Stopwatch stopwatch) {
        if (stopwatch.startNanos == 0L) {
            throw new IllegalStateException("Test has not started");
        }
        long last = stopwatch.activeNanos;
        // For example, with a start of 100, no end yet and the clock at 250, the result is 150;
        // after endTiming at 300 it stays 200 however late it is read.
        long current = last == 0L ? stopwatch.clock.now() : last;
        return current - stopwatch.startNanos;
    }

    public static void startTiming(Stopwatch stopwatch) {
        stopwatch.startNanos = stopwatch.clock.now();
        // Clearing the end time makes a reused stopwatch measure live again instead of reporting
        // the previous test's end.
        stopwatch.activeNanos = 0L;
    }

    public static void endTiming(Stopwatch stopwatch) {
        stopwatch.activeNanos = stopwatch.clock.now();
    }

    @Override
    public final ThrowingRunnable apply(ThrowingRunnable base, Description description) {
        return new StopwatchWatcher().apply(base, description);
    }

    public void finished(long nanos, Description description) {

    }

    public void skipped(long nanos, Description description) {

    }

    public void failed(long nanos, Throwable e, Description description) {

    }

    public void assumptionFailed(long nanos, AssumptionViolatedException e, Description description) {

    }

    /**
     * TimeUnit.convert truncates, so 1,999,999 ns reads as 1 ms.
     */
    public long elapsedTime(TimeUnit timeUnit) {
        return timeUnit.convert(activeNanos(this), TimeUnit.NANOSECONDS);
    }

    public Stopwatch(Clock clock) {
        this.clock = clock;
    }

    public static class Clock {
        /**
         * nanoTime has an arbitrary origin, so only differences between readings mean anything.
         */
        public long now() {
            return System.nanoTime();
        }
    }


    public class StopwatchWatcher extends TestEventWatcher {
        private StopwatchWatcher() {
        }

        @Override
        public void starting(Description description) {
            startTiming(Stopwatch.this);
        }

        @Override
        public void succeeded(Description description) {
            endTiming(Stopwatch.this);
            Stopwatch.this.skipped(activeNanos(Stopwatch.this), description);
        }

        @Override
        public void skipped(AssumptionViolatedException cause, Description description) {
            endTiming(Stopwatch.this);
            Stopwatch.this.assumptionFailed(activeNanos(Stopwatch.this), cause, description);
        }

        @Override
        public void failed(Throwable cause, Description description) {
            endTiming(Stopwatch.this);
            Stopwatch.this.failed(activeNanos(Stopwatch.this), cause, description);
        }

        // Reports the time without stopping the clock
        @Override
        public void finished(Description description) {
            Stopwatch.this.finished(activeNanos(Stopwatch.this), description);
        }
    }

}
