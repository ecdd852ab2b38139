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
    public final void writePack(final ProgressMonitor progressMonitor, final Collection<Ref> collection, final Set<ObjectId> set, final OutputStream outputStream) throws TransportException {
        this.markStartedOperation();
        this.writePackData(progressMonitor, collection, set);
    }

    @Override
    public final void prepareFetch(final ProgressMonitor progressMonitor, final Collection<Ref> collection, final Set<ObjectId> set) throws TransportException {
        this.writePack(progressMonitor, collection, set, null);
    }

    @Override
    public boolean supportsPush() {
        return false;
    }

    public abstract void writePackData(final ProgressMonitor p0, final Collection<Ref> p1, final Set<ObjectId> p2) throws TransportException;
}
