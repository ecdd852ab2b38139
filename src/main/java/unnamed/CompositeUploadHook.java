/*
 * Merges a list of JGit pre-upload hooks into one hook. The static factory drops entries equal to
 * PreUploadHook.NULL. It then returns NULL when nothing is left, the lone hook when one is left,
 * and a composite otherwise, so callers never get a wrapper around fewer than two hooks. Each
 * callback of the composite is passed to every held hook in list order.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.transport.PreUploadHook;
import org.eclipse.jgit.transport.ServiceMayNotContinueException;
import org.eclipse.jgit.transport.UploadPack;

public class CompositeUploadHook implements PreUploadHook {

    private final List<PreUploadHook> hooks;

    private CompositeUploadHook(List<PreUploadHook> hooks) {
        // Wrapped read-only so the hook order fixed at construction cannot change later.
        this.hooks = Collections.unmodifiableList(hooks);
    }

    /**
     * Example: [NULL, a] filters to [a] and returns a itself, while [a, b] yields a composite that
     * calls a before b.
     */
    public static PreUploadHook of(List<PreUploadHook> hooks) {
        hooks =
                hooks.stream()
                        .filter(it -> !it.equals(PreUploadHook.NULL))
                        .collect(Collectors.toList());
        if (hooks.isEmpty()) {
            return PreUploadHook.NULL;
        }
        if (hooks.size() == 1) {
            return hooks.get(0);
        }
        return new CompositeUploadHook(hooks);
    }

    @Override
    public void onBeginNegotiateRound(
            UploadPack up, Collection<? extends ObjectId> haves, int limit)
            throws ServiceMayNotContinueException {
        // A hook that throws ServiceMayNotContinueException stops the loop, so later hooks miss
        // this round and the exception reaches the caller.
        for (PreUploadHook uh : hooks) {
            uh.onBeginNegotiateRound(up, haves, limit);
        }
    }

    @Override
    public void onSendPack(
            UploadPack up, Collection<? extends ObjectId> wants, Collection<? extends ObjectId> rawOids)
            throws ServiceMayNotContinueException {
        // Same order and same stop-on-exception rule as the negotiation callbacks.
        for (PreUploadHook uh : hooks) {
            uh.onSendPack(up, wants, rawOids);
        }
    }

    @Override
    public void onEndNegotiateRound(
            UploadPack up, Collection<? extends ObjectId> wants, int haves, int walked, boolean commonBase)
            throws ServiceMayNotContinueException {
        for (PreUploadHook uh : hooks) {
            uh.onEndNegotiateRound(up, wants, haves, walked, commonBase);
        }
    }
}
