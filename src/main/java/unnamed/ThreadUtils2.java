/*
 * Helpers that build a Callable returning a constant, an AsyncCallable that submits work to a
 * ListeningExecutorService, and wrappers that rename the running thread for one task and then
 * restore its old name. Renaming goes through setThreadName, which reports a SecurityException as
 * false. The wrappers restore the old name only when the rename succeeded.
 */
package unnamed;

import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.annotations.GwtIncompatible;

import java.util.concurrent.Callable;

@GwtCompatible(emulated = true)
public final class ThreadUtils2 {
    private ThreadUtils2() {}

    /**
     * Sets the given thread's name to the supplied name.
     *
     * @param name A name for the thread.
     * @param thread The thread whose name is to be changed.
     * @return {@code true} if the name was changed successfully within the
     *         {@link SecurityManager} security context, {@code false} otherwise.
     */
    public static boolean setThreadName(String name, Thread thread) {
        return trySetThreadName(name, thread);
    }

    @GwtIncompatible
    private static boolean trySetThreadName(String name, Thread thread) {
        try {
            // Thread.setName throws SecurityException when the caller may not modify the thread;
            // that is reported as false rather than passed on.
            thread.setName(name);
            return true;
        } catch (SecurityException e) {
            return false;
        }
    }

    /** Returns a callable that will return the supplied result. */
    public static <T> Callable<T> constantCallable(final T result) {
        return new Callable<T>() {
            @Override public T call() {
                // Returns the same reference on every call, including null if null was given.
                return result;
            }
        };
    }

    /**
     * Returns an {@link AsyncCallable} that will execute the specified {@link Callable} on the
     * specified {@link ListeningExecutor}.
     */
    @Beta
    @GwtIncompatible
    public static <T> AsyncCallable<T> submitAsync(final Callable<T> callable, final ListeningExecutorService executorService) {
        // Both arguments are checked here, when the AsyncCallable is built, not each time it is
        // called.
        Checks.checkNotNull(callable);
        Checks.checkNotNull(executorService);
        return new AsyncCallable<T>() {
            @Override public ListenableFuture<T> call() throws Exception {
                // Each call submits the callable again, so calling this AsyncCallable twice runs
                // the work twice and returns two futures.
                return executorService.submit(callable);
            }
        };
    }

    /**
     * Returns a {@code Runnable} that will be executed with the name {@code threadName}.
     */
    @GwtIncompatible
    public static Runnable runnableWithThreadName(final Runnable runnable, final ValueSupplier<String> threadName) {
        Checks.checkNotNull(threadName);
        Checks.checkNotNull(runnable);
        return new Runnable() {
            @Override public void run() {
                // The old name is captured before renaming so the finally block can put it back
                // even if the task throws.
                final Thread currentThread = Thread.currentThread();
                final String oldName = currentThread.getName();
                // threadName.get() runs on every execution in the running thread, so the supplier
                // may give a different name each time.
                final boolean restoreName = setThreadName(threadName.get(), currentThread);
                try {
                    runnable.run();
                } finally {
                    // If the rename failed the name never changed, so no restore is attempted.
                    if (restoreName) {
                        setThreadName(oldName, currentThread);
                    }
                }
            }
        };
    }

    /**
     * Returns a {@code Callable} that will be executed with the name {@code threadName}.
     */
    @GwtIncompatible
    public static <T> Callable<T> callableWithThreadName(final Callable<T> callable, final ValueSupplier<String> threadName) {
        Checks.checkNotNull(threadName);
        Checks.checkNotNull(callable);
        return new Callable<T>() {
            @Override public T call() throws Exception {
                final Thread currentThread = Thread.currentThread();
                final String oldName = currentThread.getName();
                // Same rename-and-restore sequence as the Runnable wrapper; the callable's result
                // or exception passes through after the old name is back.
                final boolean restoreName = setThreadName(threadName.get(), currentThread);
                try {
                    return callable.call();
                } finally {
                    if (restoreName) {
                        setThreadName(oldName, currentThread);
                    }
                }
            }
        };
    }
}
