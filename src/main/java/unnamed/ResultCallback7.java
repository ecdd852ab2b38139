/*
 * Keeps waiting callbacks and their executors in two parallel lists, one index per pair, all
 * guarded by one lock. setResult copies and clears both lists under the lock, then runs the copies
 * outside it. Because of that, a callback that calls isDone or addCallback on this object does not
 * wait on the lock, and it sees the result as set. Only the first setResult counts; later calls
 * return false and keep the first value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** A result set once; callbacks added before run when it is set, those added after run at once. */
public final class ResultCallback7<T> {
    private final Object lock = new Object();
    private final List<Runnable> pending = new ArrayList<>();
    private final List<Executor> executors = new ArrayList<>();
    private boolean done;
    private T result;

    public boolean isDone() {
        synchronized (lock) {
            return done;
        }
    }

    /** Sets the result and runs the waiting callbacks; false when a result was already set. */
    public boolean setResult(T value) {
        List<Runnable> callbacks;
        List<Executor> where;
        synchronized (lock) {
            if (done) {
                return false;
            }
            done = true;
            result = value;
            // Example: with callbacks A then B added before the result, A runs on its executor,
            // then B is handed to its own.
            callbacks = new ArrayList<>(pending);
            where = new ArrayList<>(executors);
            pending.clear();
            executors.clear();
        }
        for (int i = 0; i < callbacks.size(); i++) {
            where.get(i).execute(callbacks.get(i));
        }
        return true;
    }

    public void addCallback(Executor executor, Runnable callback) {
        synchronized (lock) {
            if (!done) {
                pending.add(callback);
                executors.add(executor);
                return;
            }
        }
        // When the result is already set, the callback goes straight to its executor, outside the
        // lock; a direct executor runs it on the calling thread.
        executor.execute(callback);
    }
}
