/*
 * A future with no result value: complete() marks it done by setting a null result on the wrapped
 * callback, and listeners run on the UI executor.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class VoidFuture extends BaseFuture {
    private final ResultCallback7<Void> future = new ResultCallback7<>();

    @Override
    public final boolean isDone() {
        return this.future.isDone();
    }

    public final void complete() {
        this.future.setResult(null);
    }

    @Override
    public final BaseFuture addListener(@NonNull Action callback) {
        // Returns this so that calls can be chained.
        this.future.addCallback(Executors2.uiExecutor, new CompletionAction(this, callback));
        return this;
    }
}
