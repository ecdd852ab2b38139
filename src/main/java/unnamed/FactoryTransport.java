package unnamed;

import org.eclipse.jgit.lib.Repository;

import org.eclipse.jgit.transport.Transport;
import org.eclipse.jgit.transport.URIish;

/**
 * Transport base class that holds a shared, replaceable factory.
 */
public abstract class FactoryTransport extends Transport {
    public static TransportFactory2 factory = new DefaultTransportFactory();

    public static TransportFactory2 getTransportFactory() {
        return factory;
    }

    public static void setTransportFactory(final TransportFactory2 factory) {
        FactoryTransport.factory = factory;
    }

    public FactoryTransport(final Repository local, final URIish uri) {
        super(local, uri);
    }

    public FactoryTransport(final URIish uri) {
        super(uri);
    }
}
