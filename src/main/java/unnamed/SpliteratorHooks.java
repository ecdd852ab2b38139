/*
 * Keeps one process-wide, replaceable hook, and visit hands each spliterator to it; while no hook
 * is set, visit does nothing.
 */
package unnamed;

import java.util.Spliterator;
import java.util.function.Consumer;

/** Hands each spliterator passed through {@link SpliteratorPassThrough} to the hook set here, if any. */
public final class SpliteratorHooks {
    public static volatile Consumer<Spliterator<?>> hook;

    private SpliteratorHooks() {
    }

    public static void visit(Spliterator<?> spliterator) {
        // The volatile field is read once into a local, so a hook cleared by another thread
        // between the check and the call cannot cause a NullPointerException.
        Consumer<Spliterator<?>> current = hook;
        if (current != null) {
            current.accept(spliterator);
        }
    }
}
