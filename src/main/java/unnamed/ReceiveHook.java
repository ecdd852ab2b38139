package unnamed;

import org.eclipse.jgit.transport.ReceivePack;

import java.util.Collection;

import org.eclipse.jgit.transport.ReceiveCommand;

/** Hook called with the receive commands. */
public interface ReceiveHook {
    /** Empty hook that does nothing. */
    public static final ReceiveHook EMPTY = (pack, commands) -> {};

    /**
     * @param pack the receive context.
     * @param commands the receive commands.
     */
    void onReceive(ReceivePack pack, Collection<ReceiveCommand> commands);
}
