/*
 * A JGit Transport base that keeps one HTTP connection factory in a static field, shared by all
 * subclasses and starting as the JDK-based factory. Replacing it through the setter, or through
 * the public field, changes it for every later reader; the constructors only pass their arguments
 * to Transport.
 */
package unnamed;

import org.eclipse.jgit.lib.Repository;

import org.eclipse.jgit.transport.Transport;
import org.eclipse.jgit.transport.URIish;
import org.eclipse.jgit.transport.http.HttpConnectionFactory;
import org.eclipse.jgit.transport.http.JDKHttpConnectionFactory;

/**
 * Transport base class that holds a shared, replaceable factory.
 */
public abstract class FactoryTransport extends Transport {
    public static HttpConnectionFactory factory = new JDKHttpConnectionFactory();

    public static HttpConnectionFactory getTransportFactory() {
        return factory;
    }

    public static void setTransportFactory(final HttpConnectionFactory factory) {
        FactoryTransport.factory = factory;
    }

    public FactoryTransport(final Repository local, final URIish uri) {
        super(local, uri);
    }

    public FactoryTransport(final URIish uri) {
        super(uri);
    }
}
