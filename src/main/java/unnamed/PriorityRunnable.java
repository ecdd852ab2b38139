package unnamed;

import android.os.Process;

/**
 * Runs the wrapped {@link Runnable} at the default thread priority.
 */
public final class PriorityRunnable implements Runnable {
    private final Runnable delegate;

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
        delegate.run();
    }

    public PriorityRunnable(Runnable delegate, int priority) {
        this.delegate = delegate;
    }
}
