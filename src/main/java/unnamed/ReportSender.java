/*
 * Logs an SDK setup error and, when asked, also shows it as a long toast.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Reports a setup error of the SDK in debug builds: logged, and shown on screen when asked. */
public final class ReportSender {
    private ReportSender() {
    }

    public static void send(Context context, String message, boolean show) {
        Logger3.error(null, message);
        if (show) {
            // The toast is posted to the main thread, so send may be called from any thread; the
            // given context is used to make the toast.
            ThreadHelper.runOnMainThread(() -> Toast.makeText(context, message, Toast.LENGTH_LONG).show());
        }
    }
}
