/*
 * Extends a JGit transport Connection with two ways to push prepared RemoteRefUpdate entries,
 * keyed by String, while reporting to a ProgressMonitor; one variant also writes to an
 * OutputStream.
 */
package unnamed;

import java.io.OutputStream;
import java.util.Map;

import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.lib.ProgressMonitor;
import org.eclipse.jgit.transport.Connection;
import org.eclipse.jgit.transport.RemoteRefUpdate;

public interface RemoteRefPusher extends Connection {

	void pushRefs(ProgressMonitor request, Map<String, RemoteRefUpdate> preparedUpdates, OutputStream outputStream) throws TransportException;

	void pushRefsWithoutStream(ProgressMonitor request, Map<String, RemoteRefUpdate> preparedUpdates) throws TransportException;

}
