/*
 * Tells whether the calling thread owns Android's main Looper by comparing Looper instances by
 * identity.
 */
package unnamed;

import android.os.Looper;

public final class MainLooperUtils {
    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
