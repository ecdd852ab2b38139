/*
 * Runs one daemon thread that waits on a reference queue. Any QueuedWeakReference whose referent
 * has been collected lands on that queue. The thread disposes each Disposable reference it takes
 * from the queue.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;

/**
 * The queue that {@link QueuedWeakReference}s are enqueued on once their referents are collected; a daemon
 * thread, started once, disposes each one it takes from the queue.
 */
public final class ReferenceCleaner {
    final ReferenceQueue<Object> queue = new ReferenceQueue<>();
    private Thread thread;

    /**
     * Because this method is synchronized and checks the field, the thread starts at most once,
     * however many times or from however many threads it is called.
     */
    synchronized void startCleaning() {
        if (thread != null) {
            return;
        }
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        // The call blocks until a reference is enqueued; references that are not
                        // Disposable are taken from the queue and dropped.
                        Reference<?> reference = queue.remove();
                        if (reference instanceof Disposable) {
                            ((Disposable) reference).dispose();
                        }
                    } catch (InterruptedException e) {
                        // Interrupting the thread ends the loop, and no new thread is started
                        // afterwards because the field stays set.
                        return;
                    }
                }
            }
        }, "ReferenceCleaner");
        // The thread is a daemon, so it never keeps the process alive on its own.
        thread.setDaemon(true);
        thread.start();
    }
}
