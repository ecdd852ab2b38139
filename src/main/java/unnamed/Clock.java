/*
 * Declares the time readings, handler creation and thread yield an implementation must supply;
 * SYSTEM is a shared default instance.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

public interface Clock {

    Clock SYSTEM = new DefaultClock();

    long currentTimeMillis();

    HandlerWrapper createHandler(Looper looper, @Nullable Handler.Callback callback);

    long elapsedRealtime();

    long uptimeMillis();

    void yieldThread();
}
