/*
 * A Runnable that runs callback; future is only kept as a public field and isn't consulted when it
 * runs.
 */
package unnamed;

/** Runs a listener of a {@link VoidFuture} once it is done. */
public final class CompletionAction implements Runnable {
    public final VoidFuture future;
    public final Action callback;

    public CompletionAction(VoidFuture future, Action callback) {
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.run();
    }
}
