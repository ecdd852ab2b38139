/*
 * Thin static wrappers over android.util.Log: info lines under the caller's tag, and exceptions as
 * a full stack trace under this class's simple name.
 */
package unnamed;

import android.util.Log;

/** Logs to the system log. */
public final class Logger2 {
    private Logger2() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logException(Throwable throwable) {
        Log.e(Logger2.class.getSimpleName(), Log.getStackTraceString(throwable));
    }
}
