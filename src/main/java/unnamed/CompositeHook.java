/*
 * Combines several protocol-v2 hooks into a single hook that hands every fetch, capabilities and
 * ls-refs request to each hook in list order. The factory drops hooks equal to the default. It
 * returns the default itself, the one remaining hook, or a composite, depending on how many are
 * left. A composite holds a read-only view of its list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.jgit.transport.CapabilitiesV2Request;
import org.eclipse.jgit.transport.FetchV2Request;
import org.eclipse.jgit.transport.LsRefsV2Request;
import org.eclipse.jgit.transport.ProtocolV2Hook;
import org.eclipse.jgit.transport.ServiceMayNotContinueException;

public class CompositeHook implements ProtocolV2Hook {

    private final List<? extends ProtocolV2Hook> hooks;

    private CompositeHook(List<? extends ProtocolV2Hook> hooks) {
        // The view is read-only, so the hooks cannot be changed through this field.
        this.hooks = Collections.unmodifiableList(hooks);
    }

    /**
     * Worked example: [DEFAULT] gives DEFAULT; [DEFAULT, h1] gives h1 itself, with no wrapper;
     * [h1, h2] gives a composite that calls h1 then h2. An empty input list also gives DEFAULT.
     */
    public static ProtocolV2Hook of(List<? extends ProtocolV2Hook> hooks) {
        List<? extends ProtocolV2Hook> filtered = hooks.stream().filter(x -> !x.equals(ProtocolV2Hook.DEFAULT)).collect(Collectors.toList());
        if (filtered.isEmpty()) {
            return ProtocolV2Hook.DEFAULT;
        } else if (filtered.size() == 1) {
            return filtered.get(0);
        } else {
            return new CompositeHook(filtered);
        }
    }

    @Override
    public void onFetch(FetchV2Request request3) throws ServiceMayNotContinueException {
        // Hooks run in list order; if one throws ServiceMayNotContinueException, the hooks after
        // it are not called for this request.
        for (ProtocolV2Hook hook : hooks) {
            hook.onFetch(request3);
        }
    }

    @Override
    public void onCapabilities(CapabilitiesV2Request settings) throws ServiceMayNotContinueException {
        for (ProtocolV2Hook hook : hooks) {
            hook.onCapabilities(settings);
        }
    }

    @Override
    public void onLsRefs(LsRefsV2Request result3) throws ServiceMayNotContinueException {
        for (ProtocolV2Hook hook : hooks) {
            hook.onLsRefs(result3);
        }
    }
}
