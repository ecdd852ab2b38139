/*
 * Holds a named setting of type T with a default value, and reads its current value through the
 * abstract OO〇8hqhbf lookup that each subclass supplies. The static factories pick a subclass for
 * each value type. A read returns the test override in 〇o0〇o0hqhbf when one is set. Otherwise it
 * allows disk reads under StrictMode, calls the lookup with the name, and on a SecurityException
 * tries once more with the Binder caller identity cleared. All instances share one static lock
 * object.
 */
package unnamed;

import android.os.Binder;
import android.os.StrictMode;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.util.VisibleForTesting;

@KeepForSdk
public abstract class GservicesValue<T> {
  /**
   * Static lock object shared by every instance and by the static check below.
   */
  private static final Object O8〇oO8〇88hqhbf = new Object();
  @RecentlyNonNull
  public final String 〇Ooohqhbf;
  @RecentlyNonNull
  public final T 〇O8hqhbf;
  @Nullable
  private T 〇o0〇o0hqhbf = null;

  public GservicesValue(@RecentlyNonNull String name, @RecentlyNonNull T defaultValue) {
    this.〇Ooohqhbf = name;
    this.〇O8hqhbf = defaultValue;
  }

  @RecentlyNonNull
  @KeepForSdk
  public static GservicesValue<Float> Oo0hqhbf(@RecentlyNonNull String name, @RecentlyNonNull Float defaultValue) {
    return new FloatFlag(name, defaultValue);
  }

  @RecentlyNonNull
  @KeepForSdk
  public static GservicesValue<Boolean> 〇00oOOohqhbf(@RecentlyNonNull String name, boolean defaultValue) {
    return new BooleanFlag(name, defaultValue);
  }

  @KeepForSdk
  public static boolean 〇O8hqhbf() {
    synchronized (O8〇oO8〇88hqhbf) {
    }
    return false;
  }

  @RecentlyNonNull
  @KeepForSdk
  public static GservicesValue<Integer> 〇Ohqhbf(@RecentlyNonNull String name, @RecentlyNonNull Integer defaultValue) {
    return new IntegerKeyedValue(name, defaultValue);
  }

  @RecentlyNonNull
  @KeepForSdk
  public static GservicesValue<Long> 〇o〇0O〇0Ohqhbf(@RecentlyNonNull String name, @RecentlyNonNull Long defaultValue) {
    return new LongFlag(name, defaultValue);
  }

  @RecentlyNonNull
  @KeepForSdk
  public static GservicesValue<String> 〇〇hqhbf(@RecentlyNonNull String name, @RecentlyNonNull String defaultValue) {
    return new StringKeyResolver(name, defaultValue);
  }

  @RecentlyNonNull
  @KeepForSdk
  public final T O8〇oO8〇88hqhbf() {
    T value = 〇o0〇o0hqhbf;
    if (value != null) {
      return value;
    }

    // The lookup may read from disk, so StrictMode disk-read checks are lifted here; the outer
    // finally restores the previous policy whether the lookup succeeds or throws.
    StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
    try {
      synchronized (O8〇oO8〇88hqhbf) {
      }
      try {
        // Only a SecurityException from this first call leads to the retry below; any other
        // exception propagates.
        return OO〇8hqhbf(〇Ooohqhbf);
      } catch (SecurityException e) {
        // Retry with the caller's identity cleared.
        long token = Binder.clearCallingIdentity();
        // The second attempt runs under this process's own identity instead of the IPC caller's; a
        // SecurityException thrown here propagates, and the identity is still restored.
        try {
          return OO〇8hqhbf(〇Ooohqhbf);
        } finally {
          Binder.restoreCallingIdentity(token);
        }
      }
    } finally {
      StrictMode.setThreadPolicy(policy);
    }
  }

  @Deprecated
  @RecentlyNonNull
  @KeepForSdk
  public final T 〇Ooohqhbf() {
    return O8〇oO8〇88hqhbf();
  }

  @RecentlyNonNull
  public abstract T OO〇8hqhbf(@RecentlyNonNull String name);

  @KeepForSdk
  @VisibleForTesting
  public void 〇o0〇o0hqhbf(@RecentlyNonNull T override) {
    Log.w("GservicesValue", "GservicesValue.override(): test should probably call initForTests() first");
    this.〇o0〇o0hqhbf = override;
    synchronized (O8〇oO8〇88hqhbf) {
    }
  }

  @KeepForSdk
  @VisibleForTesting
  public void 〇oOhqhbf() {
    // Clearing the override sends the next read back to the subclass lookup.
    this.〇o0〇o0hqhbf = null;
  }
}
