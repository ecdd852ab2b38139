/*
 * Each method forwards to the platform. currentTimeMillis is wall time and can jump when the clock
 * is set; elapsedRealtime counts deep sleep and uptimeMillis does not. createHandler wraps a new
 * Handler on the given looper, with an optional callback.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.Nullable;

/** {@link Clock#SYSTEM}: the system's clocks and handlers on the given looper. */
public class DefaultClock implements Clock {

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public HandlerWrapper createHandler(Looper looper, @Nullable Handler.Callback callback) {
        return new HandlerWrapper(new Handler(looper, callback));
    }

    @Override
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public long uptimeMillis() {
        return SystemClock.uptimeMillis();
    }

    @Override
    public void yieldThread() {
        Thread.yield();
    }
}
