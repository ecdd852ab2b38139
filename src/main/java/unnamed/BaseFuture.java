/*
 * Subclasses report completion and register Action listeners, and addListener returns a BaseFuture
 * so calls can be chained.
 */
package unnamed;

import androidx.annotation.NonNull;

/** Work that finishes once; listeners run when it has. */
public abstract class BaseFuture {
    public abstract boolean isDone();

    public abstract BaseFuture addListener(@NonNull Action callback);
}
