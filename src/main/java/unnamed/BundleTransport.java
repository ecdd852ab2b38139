/*
 * Registers a Git transport protocol for bundle URIs and gives fetch-only access to a local bundle
 * file. PROTOCOL's canOpen accepts URIs that carry only a path. Its open methods build a
 * BundleTransport only for the bundle scheme, resolving the path with PathResolver.DEFAULT against
 * new File("."), and hand every other URI to TransportRegistry. openFetch streams the file into a
 * BundleFetcher, while pushing is refused.
 */
package unnamed;

import org.eclipse.jgit.lib.Repository;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import org.eclipse.jgit.errors.NotSupportedException;
import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.transport.Transport;
import org.eclipse.jgit.transport.TransportProtocol;
import org.eclipse.jgit.transport.URIish;

/**
 * Transport that fetches from a bundle file on the local file system.
 */
public class BundleTransport extends Transport implements BundleFormat {

    /**
     * The protocol for bundle files.
     */
    public static final TransportProtocol PROTOCOL = new TransportProtocol() {
        // Both schemes are listed, so canOpen accepts file URIs too, even though open passes those
        // on to TransportRegistry.
        private final String[] SCHEMES = {"bundle", "file"};
        // LinkedHashSet keeps the listed order, and the unmodifiable wrapper stops callers of
        // getSchemes from changing the set.
        private final Set<String> SUPPORTED_SCHEMES = Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(SCHEMES)));

        @Override
        public String getName() {
            return ErrorMessages.getInstance().protocolName;
        }

        @Override
        public Transport open(URIish uri, Repository local,
                              String remoteName) throws NotSupportedException,
                TransportException {
            // Only the bundle scheme is handled here; file URIs and URIs with no scheme fall
            // through to the registry.
            if ("bundle".equals(uri.getScheme())) {
                File bundleFile = PathResolver.DEFAULT.resolve(new File("."), uri.getPath());
                return new BundleTransport(local, uri, bundleFile);
            }

            return TransportRegistry.INSTANCE.open(uri, local, remoteName);
        }

        @Override
        public Transport open(URIish uri) throws NotSupportedException,
                TransportException {
            if ("bundle".equals(uri.getScheme())) {
                File bundleFile = PathResolver.DEFAULT.resolve(new File("."), uri.getPath());
                return new BundleTransport(uri, bundleFile);
            }

            return TransportRegistry.INSTANCE.open(uri);
        }

        @Override
        public Set<String> getSchemes() {
            return SUPPORTED_SCHEMES;
        }

        @Override
        public boolean canOpen(URIish uri, Repository local,
                               String remoteName) {
            return uri.getPath() != null
                    && uri.getPort() <= 0
                    && uri.getUser() == null
                    && uri.getPass() == null
                    && uri.getHost() == null
                    && (uri.getScheme() == null || getSchemes().contains(uri.getScheme()));
        }
    };

    /**
     * Kept as a File, not an open stream, so openFetch opens it again on each call.
     */
    private final File bundleFile;

    public BundleTransport(final Repository local, final URIish uri, File bundleFile) {
        super(local, uri);
        this.bundleFile = bundleFile;
    }

    public BundleTransport(final URIish uri, File bundleFile) {
        super(uri);
        this.bundleFile = bundleFile;
    }

    /**
     * {@inheritDoc}
     *
     * @throws TransportException the bundle file could not be opened
     */
    @Override
    public PackTransportConnection openFetch() throws NotSupportedException,
            TransportException {
        try {
            // A fresh FileInputStream is handed to BundleFetcher on each fetch, and this transport
            // keeps no handle to it, which is why close has nothing to release.
            return new BundleFetcher(this, new FileInputStream(bundleFile));
        } catch (FileNotFoundException fnfe) {
            // initCause keeps the FileNotFoundException reachable from the TransportException that
            // is thrown.
            TransportException tpe = new TransportException(uri, ErrorMessages.getInstance().fileNotFound);
            tpe.initCause(fnfe);
            throw tpe;
        }
    }

    @Override
    public RemoteRefPusher openPush() throws NotSupportedException {
        // Bundles are read-only here, so every push attempt fails.
        throw new NotSupportedException(ErrorMessages.getInstance().pushNotSupported);
    }

    @Override
    public void close() {
    }

}
