/*
 * The context goes unused; every message is written at info level under the tag "Messenger".
 */
package unnamed;

import android.content.Context;
import android.util.Log;

/** Sends a status message of the SDK; with no SDK console to receive it, it goes to the log. */
public final class Messenger {
    private Messenger() {
    }

    public static void send(Context context, String message) {
        Log.i("Messenger", message);
    }
}
