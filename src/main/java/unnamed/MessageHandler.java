/*
 * Declares a message queue bound to an Android Looper in the style of android.os.Handler: callers
 * post runnables immediately, at the front or after a delay, or send numbered messages that can
 * later be checked for or removed.
 */
package unnamed;

import android.os.Looper;

import androidx.annotation.Nullable;

public interface MessageHandler {
    Looper getLooper();
    boolean post(Runnable r);
    boolean postAtFrontOfQueue(Runnable r);
    boolean postDelayed(Runnable r, long uptimeMillis);
    boolean hasMessages(int what, int obj);
    boolean hasMessagesFor(int obj);
    boolean sendEmptyMessage(int what);
    boolean sendEmptyMessageAtTime(int what, long uptimeMillis);
    boolean sendMessage(HandlerMessage callback);
    void removeMessages(int what);
    void removeCallbacksAndMessages(@Nullable Object token);
    HandlerMessage obtainMessage(int what);
    HandlerMessage obtainMessageWithObject(int what, @Nullable Object object);
    HandlerMessage obtainMessageWithArgs(int what, int arg1, int arg2);
    HandlerMessage obtainMessageWithAll(int what, int arg1, int arg2, @Nullable Object object);
    /**
     * Type returned by every obtainMessage variant and accepted by sendMessage.
     */
    interface HandlerMessage {
        void sendToTarget();
        MessageHandler getTarget();
    }
}
