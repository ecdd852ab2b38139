/*
 * Sends a tag and message to Android's Log at debug or warning level. String.valueOf passes a null
 * message on as the text "null".
 */
package unnamed;

import android.util.Log;

/**
 * The SDK's log: debug and warning lines.
 */
public final class XYSDKLogger2 {

    private XYSDKLogger2() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void w(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }
}
