/*
 * Abstract clock whose reading comes from getElapsed in any TimeUnit. The conversions to Instant,
 * Timestamp and Date treat that reading as time since the epoch. Subclasses also supply waitFor,
 * and waitForAll waits on several sources in turn under one shared deadline. close does nothing by
 * default.
 */
package unnamed;

import java.sql.Timestamp;
import java.time.Duration;
import java.time.Instant;
import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class ClockSource implements AutoCloseable {
  public abstract long getElapsed( TimeUnit unit);

  public long getMicros() {
    return this.getElapsed(TimeUnit.MICROSECONDS);
  }

  public long getMillis() {
    return this.getElapsed(TimeUnit.MILLISECONDS);
  }

  /**
   * Splits microseconds into whole seconds and a nanosecond remainder: 1,500,000 µs gives 1 s plus
   * 500,000,000 ns.
   */
  public Instant toInstant() {
    long micros = this.getMicros();
    long secs = micros / 1000000L;
    long nanos = micros % 1000000L * 1000L;
    return Instant.ofEpochSecond(secs, nanos);
  }

  public Timestamp toTimestamp() {
    return Timestamp.from(this.toInstant());
  }

  /**
   * Uses the millisecond reading, so the sub-millisecond precision that toInstant keeps is dropped
   * here.
   */
  public Date toDate() {
    return new Date(this.getMillis());
  }

  public abstract void waitFor( Duration timeout) throws InterruptedException, TimeoutException;

  /**
   * The deadline is fixed once and each source gets only what is left. With a 5 s timeout and a
   * first wait of 3 s, the second source waits at most about 2 s. An empty iterable returns at
   * once.
   */
  public static void waitForAll( Iterable<ClockSource> times,  Duration timeout) throws TimeoutException, InterruptedException {
    Iterator<ClockSource> iter = times.iterator();
    if (iter.hasNext()) {
      long start = System.currentTimeMillis();
      long timeoutMs = start + timeout.toMillis();

      long remaining;
      do {
        remaining = timeoutMs - start;
        // A negative remainder throws before waiting, while exactly zero still calls waitFor with
        // a zero duration.
        if (remaining < 0L) {
          throw new TimeoutException();
        }

        // After each wait the loop condition reloads start with the current time. Its comparison
        // with zero only lets the assignment sit inside the condition.
        iter.next().waitFor(Duration.ofMillis(remaining));
      } while(iter.hasNext() && (start = System.currentTimeMillis()) != 0L);

    }
  }

  @Override
  public String toString() {
    return this.toInstant().toString();
  }

  @Override
  public void close() {
  }
}
