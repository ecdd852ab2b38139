/*
 * Puts a handler in front of another handler on the same looper. Messages sent here are dispatched
 * by the wrapped handler, and any runtime exception it throws is logged as a warning instead of
 * reaching the looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

/** Hands each message to the wrapped handler, catching what it throws (a toast's window may be gone). */
public class SafeHandler extends Handler {
    private final Handler impl;

    public SafeHandler(Handler impl) {
        // Uses the wrapped handler's looper, so messages still run on the same thread.
        super(impl.getLooper());
        this.impl = impl;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // Only RuntimeException is caught; errors still propagate.
        try {
            impl.dispatchMessage(msg);
        } catch (RuntimeException e) {
            Log.w(SafeHandler.class.getSimpleName(), e);
        }
    }
}
