/*
 * One-shot JGit transport that reads a bundle from a supplied InputStream. openFetch hands the
 * stream to a BundleFetchConnection and drops it, so a second fetch throws TransportException.
 * Push is never supported.
 */
package unnamed;

import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.transport.BundleFetchConnection;
import org.eclipse.jgit.transport.FetchConnection;

import java.io.IOException;
import java.io.InputStream;

import org.eclipse.jgit.errors.NotSupportedException;
import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.transport.Transport;
import org.eclipse.jgit.transport.URIish;

public class StreamTransport extends Transport implements BundleFormat {
    private InputStream stream;

    public StreamTransport(Repository local, URIish uri, InputStream in) {
        super(local, uri);
        stream = in;
    }

    @Override
    public FetchConnection openPush() throws NotSupportedException {
        throw new NotSupportedException(StringConfig.getInstance()
                .pushNotSupported);
    }

    @Override
    public void close() {
        // Closes only a stream not yet handed to a connection. Close errors are ignored and the
        // field is cleared either way, so repeated calls do nothing.
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException err) {
            } finally {
                stream = null;
            }
        }
    }

    @Override
    public PackTransportConnection openFetch()
            throws TransportException {
        if (stream == null) {
            throw new TransportException(uri,
                    StringConfig.getInstance()
                            .streamUnavailable);
        }
        try {
            return new BundleFetchConnection(this, stream);
        } finally {
            stream = null;
        }
    }
}
