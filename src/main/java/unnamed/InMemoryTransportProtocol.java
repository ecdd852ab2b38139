/*
 * JGit transport protocol for the "test" scheme that resolves URIs to in-memory connection entries
 * rather than network endpoints. register stores a connection object and its repository under a
 * freshly numbered URI, and open later looks that URI up and wraps the entry in an
 * InMemoryTransport. The transport builds push and fetch connections from the entry, using the two
 * factories passed to the constructor. A static connection factory, when set, replaces the one
 * each fetch connection would otherwise use, across every protocol instance.
 */
package unnamed;

import org.eclipse.jgit.lib.Repository;

import java.net.URISyntaxException;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Set;

import org.eclipse.jgit.errors.NotSupportedException;
import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.transport.BasePackFetchConnection;
import org.eclipse.jgit.transport.Transport;
import org.eclipse.jgit.transport.TransportProtocol;
import org.eclipse.jgit.transport.URIish;

public class InMemoryTransportProtocol<C> extends TransportProtocol {
    private static final String SCHEME = "test";

    public final UploadPackFactory<C> repository;

    public final ServiceFactory<C> transportHandler;

    /**
     * Keyed by the exact URIish that register returned; open looks entries up by equality, so a
     * URI built by hand must match it field for field.
     */
    private final HashMap<URIish, InMemoryTransportProtocol<C>.ConnectionEntry> connections;

    /**
     * Static, so setting it affects fetch connections from all instances; null lets each
     * connection keep its own default.
     */
    private static BasePackFetchConnection.u3007Ooohqhbf sharedConnectionFactory;

    public static BasePackFetchConnection.u3007Ooohqhbf getSharedConnectionFactory() {
        return sharedConnectionFactory;
    }

    public static void setSharedConnectionFactory(BasePackFetchConnection.u3007Ooohqhbf sharedConnectionFactory) {
        InMemoryTransportProtocol.sharedConnectionFactory = sharedConnectionFactory;
    }

    public InMemoryTransportProtocol(UploadPackFactory<C> uploadPackFactory, ServiceFactory<C> transportHandler) {
        this.repository = uploadPackFactory;
        this.transportHandler = transportHandler;

        connections = new HashMap<>();
    }

    @Override
    public Set<URIishField> Oo0hqhbf() {
        return Collections.emptySet();
    }

    public synchronized URIish register(C connection, Repository config) {
        URIish uri;

        try {
            int size = connections.size();
            uri = new URIish(SCHEME + "://test/conn" + size);
        } catch (URISyntaxException e) {
            // Raised unchecked because the URI text is built only from the fixed scheme and a
            // number.
            throw new IllegalStateException(e);
        }

        InMemoryTransportProtocol<C>.ConnectionEntry entry = new ConnectionEntry(connection, config);
        connections.put(uri, entry);

        return uri;
    }

    @Override
    public Transport open(URIish uri, Repository local, String remoteName) throws NotSupportedException, TransportException {
        InMemoryTransportProtocol<C>.ConnectionEntry connectionEntry = connections.get(uri);
        if (connectionEntry == null) {
            // Any URI not produced by register on this instance is rejected with
            // NotSupportedException.
            throw new NotSupportedException(MessageFormat.format(StringConfig.getInstance().uriNotSupported, uri));
        }

        return new InMemoryTransport(local, uri, connectionEntry);
    }

    @Override
    public Set<URIishField> 〇Ohqhbf() {
        return EnumSet.of(URIishField.HOST, URIishField.PATH);
    }

    @Override
    public String getName() {
        return StringConfig.getInstance().name;
    }

    @Override
    public Set<String> getSchemes() {
        return Collections.singleton(SCHEME);
    }

    /**
     * Inner class, so each entry is tied to the protocol instance that created it.
     */
    public class ConnectionEntry {
        public final C connection;

        public final Repository config;

        public ConnectionEntry(C connection, Repository config) {
            this.connection = connection;
            this.config = config;
        }
    }

    public class InMemoryTransport extends Transport implements Connectable {
        private final InMemoryTransportProtocol<C>.ConnectionEntry entry;

        public InMemoryTransport(Repository local, URIish uri, InMemoryTransportProtocol<C>.ConnectionEntry entry) {
            super(local, uri);
            this.entry = entry;
        }

        /**
         * Push side: checks that the repository is still open, then hands the transport, the
         * handler factory, the connection and the repository to PipedReceivePack.
         */
        @Override
        public RemoteRefPusher OO880hqhbf() throws NotSupportedException, TransportException {
            entry.config.ensureOpen();
            return new PipedReceivePack<>(this, transportHandler, entry.connection, entry.config);
        }

        /**
         * Fetch side: the same open check, then an UploadPackConnection whose connection factory
         * is the shared static one when set, else its own default.
         */
        @Override
        public PackWriter2 o〇88hqhbf() throws NotSupportedException, TransportException {
            entry.config.ensureOpen();
            return new UploadPackConnection<C>(this, repository, entry.connection, entry.config) {

                @Override
                public BasePackFetchConnection.u3007Ooohqhbf getConnectionFactory() {
                    return getSharedConnectionFactory() != null ? getSharedConnectionFactory() : super.getConnectionFactory();
                }
            };
        }

        /**
         * Nothing to release; the entry stays registered after the transport closes.
         */
        @Override
        public void close() {
        }
    }
}
