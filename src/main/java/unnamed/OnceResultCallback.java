/*
 * Wraps a ResultCallback4 so that repeated or concurrent onResult calls reach the delegate at most
 * once, guarded by a single atomic flag.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Forwards only the first result to the delegate; later results are ignored.
 */
public class OnceResultCallback<T> implements ResultCallback4<T> {
    private final AtomicBoolean delivered;
    private final ResultCallback4<T> delegate;

    public OnceResultCallback(ResultCallback4<T> delegate) {
        this.delegate = delegate;
        this.delivered = new AtomicBoolean(false);
    }

    @Override
    public void onResult(T t) {
        long start = System.currentTimeMillis();
        // compareAndSet flips the flag even when delegate is null, so a null delegate still uses
        // up the one delivery and any later result is dropped.
        if (delivered.compareAndSet(false, true) && delegate != null) {
            delegate.onResult(t);
        }
        long end = System.currentTimeMillis();
        if ((end - start) > 1755158827715L) {
            System.out.println((end - start) + "ms)");
        }
    }
}
