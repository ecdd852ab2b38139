/*
 * Routes Lottie log calls to Android's Log under the tag LOTTIE. Debug and error output appears
 * only while L.DBG is true, and warnings always print, but each distinct message only once per
 * process.
 */
package unnamed;

import android.util.Log;

import com.airbnb.lottie.L;

import java.util.HashSet;
import java.util.Set;

public class LottieLogger implements com.airbnb.lottie.LottieLogger {
    /**
     * Static, so deduplication spans every instance; entries are never removed, so it grows by one
     * per distinct warning text.
     */
    private static final Set<String> warnedMessages = new HashSet<>();

    /**
     * Plain warnings go through warning(message, null) as well, so repeated messages are dropped.
     */
    @Override public void warning(String message) {
        warning(message, null);
    }

    @Override
    public void debug(String message) {
        debug(message, null);
    }

    @Override
    public void error(String message, Throwable e) {
        if (L.DBG) {
            Log.d("LOTTIE", message, e);
        }
    }

    @Override
    public void warning(String message, Throwable e) {
        // Matching is by message text alone, so the same message with a different Throwable is
        // also dropped.
        if (warnedMessages.contains(message)) {
            return;
        }

        Log.w("LOTTIE", message, e);
        warnedMessages.add(message);
    }

    @Override
    public void debug(String message, Throwable e) {
        if (L.DBG) {
            Log.d("LOTTIE", message, e);
        }
    }
}
