/*
 * Wraps a ProgressMonitor so that worker threads can report progress while only the constructing
 * thread calls the delegate. Workers call update, which only adds to a counter; the owner
 * registers work with taskStarted or addPending, and workers call taskDone when finished. On the
 * owner thread, awaitCompletion pushes the batched totals to the delegate and blocks on a
 * semaphore until the active count reaches zero.
 */
package unnamed;

import org.eclipse.jgit.lib.ProgressMonitor;

import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

public class ThreadBoundProgressMonitor implements ProgressMonitor {

    private final ProgressMonitor delegate;
    private final ReentrantLock lock = new ReentrantLock();
    /**
     * Captured at construction; beginTask, start and endTask throw IllegalStateException when
     * called from any other thread.
     */
    private final Thread ownerThread = Thread.currentThread();

    private final AtomicInteger activeCount = new AtomicInteger(0);
    private final AtomicInteger pendingUpdates = new AtomicInteger(0);
    private final Semaphore permits = new Semaphore(0);

    public ThreadBoundProgressMonitor(ProgressMonitor delegate) {
        this.delegate = delegate;
    }

    // --- Public API ---

    @Override
    public boolean isCancelled() {
        lock.lock();
        try {
            return delegate.isCancelled();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void beginTask(String title, int totalWork) {
        checkOwnerThread();
        delegate.beginTask(title, totalWork);
    }

    @Override
    public void start(int totalWork) {
        checkOwnerThread();
        delegate.start(totalWork);
    }

    @Override
    public void update(int increment) {
        // Only the update that finds the counter at zero releases a permit: update(3) followed by
        // update(2) gives one wakeup and a later flush of 5.
        if (pendingUpdates.getAndAdd(increment) == 0) {
            permits.release();
        }
    }

    @Override
    public void endTask() {
        checkOwnerThread();
        delegate.endTask();
    }

    public void addPending(int count) {
        activeCount.addAndGet(count);
    }

    public void taskStarted() {
        // Here increment by 1
        addPending(1);
    }

    public void flush() {
        flushPendingUpdates();
    }

    public void taskDone() {
        if (activeCount.decrementAndGet() == 0) {
            permits.release(); // wake the waiting owner thread
        }
    }

    /**
     * Work must be registered before this call; if the count is already zero, it flushes once and
     * returns.
     */
    public void awaitCompletion() throws InterruptedException {
        while (activeCount.get() > 0) {
            flushPendingUpdates();
            permits.acquire();
        }
        // Final flush in case latest updates arrived just before zero
        flushPendingUpdates();
    }

    // --- Internals ---

    private void flushPendingUpdates() {
        int added = pendingUpdates.getAndSet(0);
        if (added > 0) {
            delegate.update(added);
        }
    }

    private void checkOwnerThread() {
        if (Thread.currentThread() != ownerThread) {
            throw new IllegalStateException();
        }
    }
}
