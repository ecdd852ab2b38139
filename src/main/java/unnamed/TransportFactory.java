package unnamed;

import org.eclipse.jgit.util.FS;

import org.eclipse.jgit.util.SystemReader;

import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Iterator;
import java.util.ServiceLoader;

import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.transport.URIish;

public abstract class TransportFactory
{
    private static TransportFactory instance = loadDefaultInstance();

    /**
     * @return the currently configured TransportFactory implementation
     */
    public static TransportFactory getInstance()
    {
        return instance;
    }

    /**
     * 使用 ServiceLoader 加载默认的 TransportFactory 实现。
     * 如果找到多个服务提供者，优先使用第一个。
     * @return 加载到的 TransportFactory 实现，如果未找到则返回 null
     */
    private static TransportFactory loadDefaultInstance()
    {
        // 从类路径加载 TransportFactory 的所有服务提供者
        Iterator<TransportFactory> iterator = ServiceLoader.load(TransportFactory.class).iterator();
        if (iterator.hasNext())
        {
            // 返回第一个找到的提供者
            return iterator.next();
        }
        return null;
    }

    public static String getUserName()
    {
        final String userNameInSysProp = AccessController.doPrivileged(new PrivilegedAction<String>()
        {
            @Override
            public String run()
            {
                return SystemReader.getInstance().getProperty("user.name");
            }
        });
        return userNameInSysProp;
    }

    /**
     * Set the default transport factory to use.
     *
     * @param factory
     *            new factory to be used, or {@code null} to reload the default one.
     */
    public static void setInstance(TransportFactory factory)
    {
        if (factory != null)
        {
            instance = factory;
        } else
        {
            instance = loadDefaultInstance();
        }
    }

    /**
     * Opens a connection.
     *
     * @param uri
     *            {@link URIish} for connection
     * @param credentialsProvider
     *            {@link CredentialsProvider} to use
     * @param fileSystem
     *            {@link FileSystem} to use
     * @param timeout
     *            a timeout
     *
     * @return the opened {@link RemoteExecutor}
     * @throws TransportException
     */
    public abstract RemoteExecutor openConnection(URIish uri, CredentialsProvider credentialsProvider, FS fileSystem, int timeout) throws TransportException;

    /**
     * Closes a connection by disconnecting it.
     */
    public void closeTransport(RemoteExecutor conn)
    {
        conn.disconnect();
    }

    /**
     * @return the name of this transport factory
     */
    public abstract String getName();
}
