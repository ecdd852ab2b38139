/*
 * Defers Runnable/Executor pairs until drain is called, then hands each to its executor in the
 * order they were added. After draining starts, execute skips the queue and dispatches
 * immediately. The pending list is a singly linked stack guarded by this object's monitor, and
 * executor exceptions are logged rather than propagated.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.errorprone.annotations.concurrent.GuardedBy;

import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Holds Runnable tasks with their executors until drained; after that,
 * added tasks are run on their executor directly.
 */
@GwtIncompatible
public final class SerialExecutor2
{
    private static final Logger logger = Logger.getLogger(SerialExecutor2.class.getName());

    /**
     * Set once by drain and never cleared here, so each instance drains at most once.
     */
    @GuardedBy("this")
    private boolean draining;

    /**
     * Newest pending task; adding A then B gives head B whose next is A.
     */
    @GuardedBy("this")
    private QueuedTask head;

    /**
     * Catches RuntimeException so one failing executor does not stop drain from dispatching the
     * remaining tasks.
     */
    private static void executeSafely(Runnable task, Executor executor)
    {
        try
        {
            executor.execute(task);
        }
        catch (RuntimeException e)
        {
            // The StringBuilder size is only an initial capacity; the builder grows if the text is
            // longer.
            logger.log(
                    Level.SEVERE,
                    new StringBuilder(57 + String.valueOf(task).length() + String.valueOf(executor).length())
                            .append("RuntimeException while executing runnable ").append(task)
                            .append(" with executor ").append(executor).toString(),
                    e
            );
        }
    }

    public static final class QueuedTask
    {
        public final Runnable task;
        public final Executor executor;
        public QueuedTask next;

        public QueuedTask(Runnable task, Executor executor, QueuedTask next)
        {
            this.task = task;
            this.executor = executor;
            this.next = next;
        }
    }

    public void execute(Runnable task, Executor executor)
    {
        Checks.notNullWithMessage(task, "Runnable was null.");
        Checks.notNullWithMessage(executor, "Executor was null.");

        // Only the check and the push need the lock; when draining, the lock is released before
        // the executor is called.
        synchronized (this)
        {
            if (!draining)
            {
                head = new QueuedTask(task, executor, head);
                return;
            }
        }

        executeSafely(task, executor);
    }

    /**
     * A second call sees draining already true and returns without running anything.
     */
    public void drain()
    {
        // we get the chain and kill it. from now on we are executed directly.
        QueuedTask chain;
        synchronized (this)
        {
            if (draining)
            {
                return;
            }
            draining = true;

            // Detaching the chain under the lock means later execute calls cannot add to it; they
            // dispatch directly instead.
            chain = head;
            head = null;
        }

        // reverse chain to keep execution order
        QueuedTask reversed = null;
        // Reverses the stack in place: B→A becomes A→B, restoring insertion order.
        while (chain != null)
        {
            QueuedTask curTask = chain;
            chain = curTask.next;
            curTask.next = reversed;
            reversed = curTask;
        }

        // execute safely
        for (; reversed != null; reversed = reversed.next)
        {
            // Runs on the caller's thread without holding the lock, so executors that call back
            // into this object do not block on it.
            executeSafely(reversed.task, reversed.executor);
        }
    }
}
