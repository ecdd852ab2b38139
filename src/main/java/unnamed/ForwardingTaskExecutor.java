package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.concurrent.Callable;

/**
 * Every submit goes straight to delegate(), which is called anew each time and not cached, so
 * subclasses override only what they change.
 */
@CanIgnoreReturnValue
@GwtIncompatible
public abstract class ForwardingTaskExecutor extends Oo08u3007Ooo8hqhbf implements ListeningExecutor {
    @Override
    public abstract ListeningExecutor delegate();

    @Override
    public <T> u3007ou3007OoOohqhbf<T> submit(Callable<T> callable) {
        return this.delegate().submit(callable);
    }

    @Override
    public u3007ou3007OoOohqhbf<?> submit(Runnable runnable) {
        return this.delegate().submit(runnable);
    }

    @Override
    public <T> u3007ou3007OoOohqhbf<T> submit(Runnable runnable, T result) {
        return this.delegate().submit(runnable, result);
    }
}
