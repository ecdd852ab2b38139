/*
 * Wraps another SSLSocketFactory so that each createSocket overload declared here hands the
 * delegate's socket to configureSocket before returning it. Subclasses supply that hook.
 * Cipher-suite queries are forwarded unchanged.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public abstract class DelegatingSslSocketFactory extends SSLSocketFactory
{
    /**
     * The wrapped factory performs all actual socket creation and answers the cipher-suite
     * queries.
     */
    private final SSLSocketFactory delegate;

    public DelegatingSslSocketFactory(SSLSocketFactory source)
    {
        delegate = source;
    }

    /**
     * Runs once on every socket created below, before the caller receives it; an IOException
     * thrown here propagates out of createSocket.
     */
    abstract public void configureSocket(SSLSocket sock)
        throws IOException;

    /**
     * Expects the delegate to return SSLSocket instances; any other Socket type makes the cast
     * throw ClassCastException.
     */
    private SSLSocket prepareSocket(Socket source)
        throws IOException
    {
        SSLSocket result = (SSLSocket)source;
        configureSocket(result);
        return result;
    }

    public SSLSocket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
        throws IOException
    {
        return prepareSocket(delegate.createSocket(address,port,localAddress,localPort));
    }

    public String[] getDefaultCipherSuites()
    {
        return delegate.getDefaultCipherSuites();
    }

    public String[] getSupportedCipherSuites()
    {
        return delegate.getSupportedCipherSuites();
    }

    public SSLSocket createSocket(String host, int port)
        throws IOException
    {
        return prepareSocket(delegate.createSocket(host,port));
    }

    /**
     * Layers TLS over the existing socket s; autoclose decides whether closing the returned socket
     * also closes s.
     */
    public SSLSocket createSocket(Socket s, String host, int port, boolean autoclose)
        throws IOException
    {
        return prepareSocket(delegate.createSocket(s,host,port,autoclose));
    }

    /**
     * Returns an unconnected socket that is already configured before the caller connects it.
     */
    public SSLSocket createSocket()
        throws IOException
    {
        return prepareSocket(delegate.createSocket());
    }

    public SSLSocket createSocket(String host, int port, InetAddress localAddress, int localPort)
        throws IOException
    {
        return prepareSocket(delegate.createSocket(host,port,localAddress,localPort));
    }

    public SSLSocket createSocket(InetAddress address, int port)
        throws IOException
    {
        return prepareSocket(delegate.createSocket(address,port));
    }
}
