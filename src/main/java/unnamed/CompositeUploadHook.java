package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.transport.ServiceMayNotContinueException;
import org.eclipse.jgit.transport.UploadPack;

public class CompositeUploadHook implements UploadHook {

    private final List<UploadHook> hooks;

    private CompositeUploadHook(List<UploadHook> hooks) {
        this.hooks = Collections.unmodifiableList(hooks);
    }

    public static UploadHook of(List<UploadHook> hooks) {
        hooks =
                hooks.stream()
                        .filter(it -> !it.equals(UploadHook.NONE))
                        .collect(Collectors.toList());
        if (hooks.isEmpty()) {
            return UploadHook.NONE;
        }
        if (hooks.size() == 1) {
            return hooks.get(0);
        }
        return new CompositeUploadHook(hooks);
    }

    @Override
    public void onBeginAdvertise(
            UploadPack up, Collection<? extends ObjectId> haves, int limit)
            throws ServiceMayNotContinueException {
        for (UploadHook uh : hooks) {
            uh.onBeginAdvertise(up, haves, limit);
        }
    }

    @Override
    public void onWantsReceived(
            UploadPack up, Collection<? extends ObjectId> wants, Collection<? extends ObjectId> rawOids)
            throws ServiceMayNotContinueException {
        for (UploadHook uh : hooks) {
            uh.onWantsReceived(up, wants, rawOids);
        }
    }

    @Override
    public void onNegotiate(
            UploadPack up, Collection<? extends ObjectId> wants, int haves, int walked, boolean commonBase)
            throws ServiceMayNotContinueException {
        for (UploadHook uh : hooks) {
            uh.onNegotiate(up, wants, haves, walked, commonBase);
        }
    }
}
