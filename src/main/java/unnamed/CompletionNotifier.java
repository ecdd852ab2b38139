/*
 * Passes a finished, non-canceled task to one completion listener by posting a SyncNotifyTask on
 * the given executor. The listener can be cleared, after which nothing more is posted. The
 * listener field sits behind the lock object, and the static accessors hand both to other code.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class CompletionNotifier<TResult> implements CompletionRegistration<TResult> {

    private final Executor executor;
    @GuardedBy("mLock")
    @Nullable
    private OnCompleteListener listener;
    private final Object lock = new Object();

    public CompletionNotifier(
            @NonNull Executor executor,
            @NonNull OnCompleteListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void addListener(@NonNull Task3<TResult> continuation) {
        // Incomplete or canceled tasks post nothing.
        if (!continuation.isComplete()) return;

        if (continuation.isCanceled()) return;

        // The lock covers only the null check. Execute runs after the lock is released, so a
        // listener cleared just after the check can still have a task posted.
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }
        executor.execute(new SyncNotifyTask(this, continuation));
    }

    @Override
    public final void removeListener() {
        synchronized (lock) {
            // Once cleared, every later addListener call returns before posting.
            listener = null;
        }
    }

    public static Object getLock(CompletionNotifier notifier) {
        return notifier.lock;
    }

    public static OnCompleteListener getListener(CompletionNotifier notifier) {
        return notifier.listener;
    }
}
