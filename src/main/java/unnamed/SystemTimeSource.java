/*
 * Implements the Clock interface as a singleton, and each method returns the matching reading from
 * SystemClock or System.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.util.Clock;

@KeepForSdk
public class SystemTimeSource implements Clock {

    /**
     * The constructor is private, so this is the only instance and getInstance always returns it.
     */
    private static final SystemTimeSource INSTANCE = new SystemTimeSource();

    @Override
    public final long elapsedRealtime() {
        // Milliseconds since boot, including deep sleep; changes to the wall clock do not affect
        // it.
        return SystemClock.elapsedRealtime();
    }

    @Override
    public final long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public final long nanoTime() {
        return System.nanoTime();
    }

    @Override
    public final long currentThreadTimeMillis() {
        return SystemClock.currentThreadTimeMillis();
    }

    private SystemTimeSource() {
    }

    @KeepForSdk
    @RecentlyNonNull
    public static Clock getInstance() {
        return INSTANCE;
    }
}
