/*
 * Extends JGit's PackTransport with a pack-based connection contract: callers check availability
 * and push support, set the service name, read the advertised refs, and pass wanted refs plus
 * already-held object IDs to prepareFetch and writePack, which streams the pack to an
 * OutputStream.
 */
package unnamed;

import org.eclipse.jgit.lib.ProgressMonitor;
import org.eclipse.jgit.transport.PackTransport;

import java.io.OutputStream;
import java.util.Collection;
import java.util.Set;

import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Ref;

public interface PackTransportConnection extends PackTransport {
	boolean supportsPush();

	void setServiceName(String name);

	void prepareFetch(ProgressMonitor monitor, Collection<Ref> want, Set<ObjectId> have)
			throws TransportException;

	void writePack(ProgressMonitor monitor, Collection<Ref> want, Set<ObjectId> have, OutputStream out)
			throws TransportException;

	Collection<Ref> getAdvertisedRefs();

	boolean isAvailable();
}
