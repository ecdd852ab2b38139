/*
 * Pre-allocates bitmaps of queued sizes and configs in short time slices on a Handler, which by
 * default runs on the main looper. Each run removes queued entries until the queue is empty or the
 * time budget is spent. It places each bitmap in the memory cache if the cache still has room, and
 * otherwise returns it to the pool. While work remains and cancel has not been called, run reposts
 * itself with a delay that starts at 40 ms and grows fourfold up to one second.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.security.MessageDigest;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class BitmapPreFiller implements Runnable {
  @VisibleForTesting
  public static final String TAG = "PreFillRunner";

  /**
   * Delay before the first repost. Successive nextDelay calls return 40, 160, 640 and then 1000 ms
   * from then on, because the next product, 2560, is clamped to MAX_DELAY_MS.
   */
  public static final long INITIAL_DELAY_MS = 40;

  /**
   * Time budget for one prefill call, measured with the Clock. The budget is checked only before
   * each removal, so the last allocation in a pass can run past 32 ms.
   */
  public static final long ALLOCATION_THRESHOLD_MS = 32;
  public static final int BACKOFF_FACTOR = 4;
  public static final long MAX_DELAY_MS = TimeUnit.SECONDS.toMillis(1);
  private static final Clock DEFAULT_CLOCK = new Clock();

  private final Clock clock;
  /**
   * Entries already served once from the pool. A later entry equal to one of these gets a newly
   * created bitmap instead, so the check relies on PreFillType equality and hashing.
   */
  private final Set<PreFillType> seenKeys = new HashSet<>();
  private final BitmapPool bitmapPool;

  private final Handler handler;

  private final MemoryCache memoryCache;
  private final PreFillQueue queue;

  /**
   * Only nextDelay changes this value, and it never exceeds MAX_DELAY_MS.
   */
  private long currentDelayMs = INITIAL_DELAY_MS;

  /**
   * Set by cancel and read only when a prefill pass ends, so a pass already running still finishes
   * its time slice.
   */
  private boolean cancelled;

  public BitmapPreFiller(
      BitmapPool bitmapPool, MemoryCache memoryCache, PreFillQueue allocationOrder) {
    this(
        bitmapPool,
        memoryCache,
        allocationOrder,
        DEFAULT_CLOCK,
        new Handler(Looper.getMainLooper()));
  }

  @VisibleForTesting
  public BitmapPreFiller(
      BitmapPool bitmapPool,
      MemoryCache memoryCache,
      PreFillQueue allocationOrder,
      Clock clock,
      Handler handler) {
    this.bitmapPool = bitmapPool;
    this.memoryCache = memoryCache;
    this.queue = allocationOrder;
    this.clock = clock;
    this.handler = handler;
  }

  /**
   * Bytes the memory cache can still take. For example, a max size of 1000 and a current size of
   * 600 leave 400.
   */
  private long remainingCacheSize() {
    return memoryCache.getMaxSize() - memoryCache.getCurrentSize();
  }

  // Returns the current delay and grows the next one by the backoff factor, up to the maximum.
  private long nextDelay() {
    long result = currentDelayMs;
    currentDelayMs = Math.min(currentDelayMs * BACKOFF_FACTOR, MAX_DELAY_MS);
    return result;
  }

  /**
   * True once 32 ms or more have passed: a start of 100 is done at 132 but not at 131.
   */
  private boolean hasElapsedSince(long startTimeMs) {
    return clock.now() - startTimeMs >= ALLOCATION_THRESHOLD_MS;
  }

  // Allocates queued bitmaps until the queue is empty or the time slice is used up;
  // returns whether another run should be scheduled.
  @VisibleForTesting
  public boolean prefill() {
    // Read once, so every loop check measures from the same starting point.
    long start = clock.now();
    while (!queue.isEmpty() && !hasElapsedSince(start)) {
      PreFillType toPrefill = queue.remove();
      Bitmap bitmap;
      if (!seenKeys.contains(toPrefill)) {
        seenKeys.add(toPrefill);
        bitmap =
            bitmapPool.get(toPrefill.getWidth(), toPrefill.getHeight(), toPrefill.getConfig());
      } else {
        bitmap = Bitmap.createBitmap(toPrefill.getWidth(), toPrefill.getHeight(), toPrefill.getConfig());
      }
      // Measured before the bitmap goes to the cache or the pool, so the log line below reports
      // the same size whichever branch runs.
      int bitmapSize = BitmapUtils.getBitmapByteSize(bitmap);
      // With 400 bytes left, a 400-byte bitmap is cached, while a 401-byte one is handed back to
      // the pool.
      if (remainingCacheSize() >= bitmapSize) {
        // A new key object is made for every put, so each cached bitmap gets its own entry.
        CacheKey key = new DigestUpdater();
        memoryCache.put(key, BitmapResources.obtain(bitmap, bitmapPool));
      } else {
        bitmapPool.put(bitmap);
      }
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(
            TAG,
            "allocated ["
                + toPrefill.getWidth()
                + "x"
                + toPrefill.getHeight()
                + "] "
                + toPrefill.getConfig()
                + " size: "
                + bitmapSize);
      }
    }
    // A cancelled filler reports no further work even when entries remain in the queue.
    return !cancelled && !queue.isEmpty();
  }

  @Override
  public void run() {
    // Reposts only when prefill reports work left, and each repost uses the next, longer delay.
    if (prefill()) {
      handler.postDelayed(this, nextDelay());
    }
  }

  public void cancel() {
    cancelled = true;
  }

  @VisibleForTesting
  public static class Clock {
    public long now() {
      return SystemClock.currentThreadTimeMillis();
    }
  }

  /**
   * A key for a pre-filled bitmap put into the memory cache; it does not support digest updates.
   */
  public static final class DigestUpdater implements CacheKey {
    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
      throw new UnsupportedOperationException();
    }
  }
}
