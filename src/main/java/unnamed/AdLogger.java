/*
 * Static wrappers over android.util.Log at three levels; the private constructor keeps the class
 * from being instantiated.
 */
package unnamed;

import android.util.Log;

/** The SDK's log. */
public final class AdLogger {

    private AdLogger() {
    }

    public static void info(String tag, String message) {
        // A null tag becomes an empty tag, and a null message prints as "null".
        Log.i(tag == null ? "" : tag, String.valueOf(message));
    }

    public static void warn(String tag, String message) {
        Log.w(tag == null ? "" : tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag == null ? "" : tag, String.valueOf(message));
    }
}
