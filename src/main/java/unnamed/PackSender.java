/*
 * Adapts a fetch connection so that a whole fetch is one subclass call, writePackData, and push is
 * reported as unsupported.
 */
package unnamed;

import org.eclipse.jgit.lib.ProgressMonitor;
import org.eclipse.jgit.transport.BaseConnection;

import java.io.OutputStream;
import java.util.Collection;
import java.util.Set;

import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Ref;

public abstract class PackSender extends BaseConnection implements PackTransportConnection
{
    @Override
    public final void writePack(final ProgressMonitor progressMonitor, final Collection<Ref> want, final Set<ObjectId> have, final OutputStream outputStream) throws TransportException {
        // Marks the connection as used first; JGit's BaseConnection rejects a second operation on
        // the same connection.
        this.markStartedOperation();
        this.writePackData(progressMonitor, want, have);
    }

    @Override
    public final void prepareFetch(final ProgressMonitor progressMonitor, final Collection<Ref> want, final Set<ObjectId> have) throws TransportException {
        // Fetch preparation is the whole fetch here, run with no output stream.
        this.writePack(progressMonitor, want, have, null);
    }

    @Override
    public boolean supportsPush() {
        return false;
    }

    /**
     * Subclasses receive the wanted refs and the objects already held, and report progress to the
     * monitor.
     */
    public abstract void writePackData(final ProgressMonitor monitor, final Collection<Ref> want, final Set<ObjectId> have) throws TransportException;
}
