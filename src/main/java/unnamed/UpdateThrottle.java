/*
 * Lets Startup.start run at most once per 600 seconds of elapsed real time, and reports any
 * exception instead of throwing it.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

public class UpdateThrottle {

    public interface LogListener {
        void onLog(String message);
    }

    /**
     * This starts at 0, so a first call 450 seconds after boot gives 450 - 0 < 600 and returns
     * false.
     */
    private static long lastUpdateSeconds;

    public static void setLogListener(LogListener listener) {
        ErrorReporter.setListener(listener);
    }

    public static boolean maybeUpdate(Context ctx) {
        try {
            LogHelperHolder.getInstance().init(ctx);
            long recent = SystemClock.elapsedRealtime() / 1000L;
            // Runs at most once every 600 seconds.
            if (recent - lastUpdateSeconds < 600L) {
                return false;
            }

            lastUpdateSeconds = recent;

            Startup.start(ctx);

            return true;
        } catch (Exception e) {
            ErrorReporter.reportError(e);
            return false;
        }
    }
}
