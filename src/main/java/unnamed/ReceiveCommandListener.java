package unnamed;

import java.util.Collection;

import org.eclipse.jgit.transport.ReceiveCommand;

public interface ReceiveCommandListener {
	/** A listener that does nothing. */
	ReceiveCommandListener NOOP = (rp, commands) -> {};

	void onPreReceive(ReceivePackContext rp,Collection<ReceiveCommand> commands);
}
