/*
 * Each log method forwards to android.util.Log and returns its result, the number of bytes
 * written. The toast methods show an Android Toast.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * The {@link Logger7} that {@link LogFacade} uses: writes to the Android log and shows toasts.
 */
public class DefaultLogImpl implements Logger7 {
    @Override public int verbose(String tag, String msg) { return Log.v(tag, msg); }
    /**
     * No separate message is logged: the text is the stack trace alone.
     */
    @Override public int verboseThrowable(String tag, Throwable tr) { return Log.v(tag, stackTraceString(tr)); }
    @Override public int debug(String tag, String msg) { return Log.d(tag, msg); }
    @Override public int info(String tag, String msg) { return Log.i(tag, msg); }
    @Override public int warn(String tag, String msg) { return Log.w(tag, msg); }
    @Override public int warnWithThrowable(String tag, String msg, Throwable tr) { return Log.w(tag, msg, tr); }
    @Override public int error(String tag, String msg) { return Log.e(tag, msg); }
    @Override public int errorWithThrowable(String tag, String msg, Throwable tr) { return Log.e(tag, msg, tr); }
    /**
     * Log.getStackTraceString returns empty text for null and for a throwable whose cause chain
     * contains an UnknownHostException.
     */
    @Override public String stackTraceString(Throwable tr) { return Log.getStackTraceString(tr); }
    /**
     * toast and toastShort behave the same, both using LENGTH_SHORT. A Toast needs a thread with a
     * Looper, normally the main thread.
     */
    @Override public void toast(Context context, String tips) { Toast.makeText(context, tips, Toast.LENGTH_SHORT).show(); }
    @Override public void toastShort(Context context, String tips) { Toast.makeText(context, tips, Toast.LENGTH_SHORT).show(); }
    @Override public void toastLong(Context context, String tips) { Toast.makeText(context, tips, Toast.LENGTH_LONG).show(); }
}
