/*
 * Single-method callback that receives a JGit ReceivePack and its collection of ReceiveCommands;
 * NOOP is a lambda that ignores both.
 */
package unnamed;

import org.eclipse.jgit.transport.ReceivePack;

import java.util.Collection;

import org.eclipse.jgit.transport.ReceiveCommand;

public interface ReceiveCommandListener {
	/** A listener that does nothing. */
	ReceiveCommandListener NOOP = (rp, commands) -> {};

	void onPreReceive(ReceivePack rp,Collection<ReceiveCommand> commands);
}
