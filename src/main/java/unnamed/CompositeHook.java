package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.jgit.transport.ServiceMayNotContinueException;

public class CompositeHook implements Hook {

    private final List<? extends Hook> hooks;

    private CompositeHook(List<? extends Hook> hooks) {
        this.hooks = Collections.unmodifiableList(hooks);
    }

    public static Hook of(List<? extends Hook> hooks) {
        List<? extends Hook> filtered = hooks.stream().filter(x -> !x.equals(Hook.EMPTY)).collect(Collectors.toList());
        if (filtered.isEmpty()) {
            return Hook.EMPTY;
        } else if (filtered.size() == 1) {
            return filtered.get(0);
        } else {
            return new CompositeHook(filtered);
        }
    }

    @Override
    public void runFirst(FetchRequest3 request3) throws ServiceMayNotContinueException {
        for (Hook hook : hooks) {
            hook.runFirst(request3);
        }
    }

    @Override
    public void runSecond(Settings2 settings) throws ServiceMayNotContinueException {
        for (Hook hook : hooks) {
            hook.runSecond(settings);
        }
    }

    @Override
    public void runThird(AdResult3 result3) throws ServiceMayNotContinueException {
        for (Hook hook : hooks) {
            hook.runThird(result3);
        }
    }
}
