/*
 * Races a delayed main-thread timeout against real results. An atomic flag lets the first onResult
 * call through and drops every later one, timed out or real. The timer starts in the constructor.
 * setOnFinished must therefore be called straight after construction, or a result that comes
 * quickly can finish without it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Hands the first result to the callback it wraps; when none came within the given seconds it hands the timeout
 * value instead. After the one result it runs the finished task (e.g. to stop listening).
 */
public class TimeoutResultCallback<T> implements ResultCallback4<T> {
    private final ResultCallback4<T> callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout;
    private Runnable onFinished;
    private final AtomicBoolean delivered = new AtomicBoolean(false);

    public TimeoutResultCallback(ResultCallback4<T> callback, int timeoutSeconds, T timeoutValue) {
        this.callback = callback;
        // The timeout goes through onResult itself, so it competes for the same flag as a real
        // result.
        this.timeout = () -> onResult(timeoutValue);
        // 5 seconds posts the runnable 5,000 ms ahead; 0 runs it on the next main-loop turn.
        handler.postDelayed(timeout, timeoutSeconds * 1000L);
    }

    public void setOnFinished(Runnable onFinished) {
        this.onFinished = onFinished;
    }

    @Override
    public void onResult(T result) {
        // compareAndSet lets exactly one caller through, even when a real result and the timeout
        // arrive on two threads at once.
        if (!delivered.compareAndSet(false, true)) {
            return;
        }
        handler.removeCallbacks(timeout);
        // Runs on the calling thread; a timed-out result always arrives on the main thread.
        callback.onResult(result);
        if (onFinished != null) {
            onFinished.run();
        }
    }
}
