/*
 * Executor service that passes calls to a listening delegate and returns the delegate's
 * ListenableFuture from each submit variant.
 */
package unnamed;

import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ForwardingExecutorService;
import com.google.common.annotations.GwtIncompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.concurrent.Callable;

@CanIgnoreReturnValue
@GwtIncompatible
public abstract class ForwardingTaskExecutor extends ForwardingExecutorService implements ListeningExecutorService {
    /**
     * Narrows the delegate type so the submit overrides can return ListenableFuture without a
     * cast; subclasses supply it.
     */
    @Override
    public abstract ListeningExecutorService delegate();

    @Override
    public <T> ListenableFuture<T> submit(Callable<T> callable) {
        return this.delegate().submit(callable);
    }

    @Override
    public ListenableFuture<?> submit(Runnable runnable) {
        return this.delegate().submit(runnable);
    }

    @Override
    public <T> ListenableFuture<T> submit(Runnable runnable, T result) {
        // The returned future completes with result after the runnable finishes.
        return this.delegate().submit(runnable, result);
    }
}
