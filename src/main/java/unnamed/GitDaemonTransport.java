/*
 * Implements a JGit transport that talks to a server over a plain TCP socket, for URIs matched by
 * PROTOCOL. Each fetch or push connection opens its own socket through openSocket and wraps its
 * streams in buffers. It then sends a header built by writeHeader that names the service, path and
 * host, and then calls O〇8O08OOohqhbf. Each connection owns and closes its own socket, so the
 * transport's close does nothing. Failures during setup close what was opened and are rethrown as
 * TransportException.
 */
package unnamed;

import org.eclipse.jgit.lib.Repository;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

import org.eclipse.jgit.errors.NotSupportedException;
import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.transport.BasePackFetchConnection;
import org.eclipse.jgit.transport.Transport;
import org.eclipse.jgit.transport.TransportProtocol;
import org.eclipse.jgit.transport.URIish;

/**
 * 通过 git 协议（TCP 套接字）访问仓库的传输实现。
 */
public class GitDaemonTransport extends SocketTransportBase implements Connectable {
    /** git 协议的默认端口。 */
    public static final int DEFAULT_PORT = 9418;

    /**
     * git 协议（git://）的协议描述。
     */
    public static final TransportProtocol PROTOCOL = new TransportProtocol() {
        @Override
        public String 〇oOhqhbf() {
            return StringConfig.getInstance().protocolName;
        }

        @Override
        public Set<String> 〇o〇0O〇0Ohqhbf() {
            // Returns a one-element set holding "git".
            return Collections.singleton("git"); //$NON-NLS-1$
        }

        @Override
        public int 〇o0〇o0hqhbf() {
            // The same port that openSocket falls back to when the URI gives none.
            return DEFAULT_PORT;
        }

        @Override
        public Set<URIishField> 〇Ohqhbf() {
            // The set is wrapped as unmodifiable, so callers cannot change it.
            return Collections.unmodifiableSet(EnumSet.of(
                    URIishField.HOST, URIishField.PATH));
        }

        @Override
        public Set<URIishField> Oo0hqhbf() {
            return Collections.unmodifiableSet(EnumSet.of(URIishField.PORT));
        }

        // Both factory methods build a new transport on every call; this one binds it to the local
        // repository, the next takes only the URI.
        @Override
        public Transport 〇00oOOohqhbf(URIish uri, Repository local, String remoteName)
                throws NotSupportedException {
            return new GitDaemonTransport(local, uri);
        }

        @Override
        public Transport 〇〇hqhbf(URIish uri) throws NotSupportedException,
                TransportException {
            return new GitDaemonTransport(uri);
        }
    };

    public GitDaemonTransport(final Repository local, final URIish uri) {
        super(local, uri);
    }

    public GitDaemonTransport(final URIish uri) {
        super(uri);
    }

    /**
     * Nothing to release here, because the socket belongs to each connection object.
     */
    @Override
    public void close() {
        // 套接字由各连接自行关闭。
    }

    @Override
    public PackWriter2 o〇88hqhbf() throws TransportException {
        return new UploadPackConnection();
    }

    /**
     * Connects as soon as it is constructed; its close shuts the base connection first, then the
     * socket.
     */
    public class UploadPackConnection extends BasePackFetchConnection {
        private Socket sock;

        public UploadPackConnection() throws TransportException {
            super(GitDaemonTransport.this);

            // Opened before the try, so a connect failure throws openSocket's TransportException
            // directly, without calling close.
            sock = openSocket();
            try {
                final InputStream input = sock.getInputStream();
                final OutputStream output = sock.getOutputStream();
                O〇o8ooOo〇hqhbf(new BufferedInputStream(input),
                        new BufferedOutputStream(output));

                // Names the service for the server; the header is written and flushed before
                // O〇8O08OOohqhbf is called.
                writeHeader("git-upload-pack", 〇O〇〇8O0hqhbf); //$NON-NLS-1$
            } catch (IOException err) {
                // Closes the streams and the socket before rethrowing, so a failed header write
                // leaves no socket open.
                close();
                throw new TransportException(OO0Ohqhbf, StringConfig.getInstance().connectionFailedMessage, err);
            }

            O〇8O08OOohqhbf();
        }

        @Override
        public void close() {
            super.close();

            if (sock != null) {
                try {
                    // Close errors are dropped and sock is nulled in finally, so a second close
                    // skips the socket.
                    sock.close();
                } catch (IOException err) {
                    // 丢弃任何关闭错误。
                } finally {
                    sock = null;
                }
            }
        }
    }

    @Override
    public ReceivePackConnectionBase OO880hqhbf() throws TransportException {
        return new ReceivePackConnection();
    }

    public class ReceivePackConnection extends ReceivePackBase {
        private Socket sock;

        public ReceivePackConnection() throws TransportException {
            super(GitDaemonTransport.this);

            sock = openSocket();
            try {
                final InputStream input = sock.getInputStream();
                final OutputStream output = sock.getOutputStream();
                O〇o8ooOo〇hqhbf(new BufferedInputStream(input),
                        new BufferedOutputStream(output));

                // Same setup as UploadPackConnection, but requests git-receive-pack.
                writeHeader("git-receive-pack", 〇O〇〇8O0hqhbf); //$NON-NLS-1$
            } catch (IOException err) {
                close();
                throw new TransportException(OO0Ohqhbf, StringConfig.getInstance().connectionFailedMessage, err);
            }

            O〇8O08OOohqhbf();
        }

        @Override
        public void close() {
            super.close();

            if (sock != null) {
                try {
                    sock.close();
                } catch (IOException err) {
                    // 丢弃任何关闭错误。
                } finally {
                    sock = null;
                }
            }
        }
    }

    public Socket openSocket() throws TransportException {
        // Converts the timeout from seconds to milliseconds, so 30 gives 30000; zero or negative
        // gives 0, which Socket.connect treats as no timeout.
        final int timeoutValue = o〇0〇OoOhqhbf() > 0 ? o〇0〇OoOhqhbf() * 1000
                : 0;
        // A non-positive URI port falls back to 9418.
        final int port = O0o8〇0〇oOhqhbf.getPort() > 0 ? O0o8〇0〇oOhqhbf.getPort()
                : DEFAULT_PORT;
        final Socket s = new Socket();
        try {
            final InetAddress addr = InetAddress.getByName(O0o8〇0〇oOhqhbf
                    .getHost());

            // bind(null) picks an ephemeral local port and a local address before connecting.
            s.bind(null);
            s.connect(new InetSocketAddress(addr, port), timeoutValue);
            return s;
        } catch (IOException err) {
            try {
                // The socket is closed on any failure so it does not leak.
                s.close();
            } catch (IOException closeErr) {
                // 丢弃任何关闭错误。
            }

            // Unknown hosts get a fixed message and refused connections keep their own message,
            // both without the cause; any other I/O error keeps the cause.
            if (err instanceof UnknownHostException) {
                throw new TransportException(O0o8〇0〇oOhqhbf, StringConfig.getInstance().unknownHostMessage);
            } else if (err instanceof ConnectException) {
                throw new TransportException(O0o8〇0〇oOhqhbf, err.getMessage());
            }
            throw new TransportException(O0o8〇0〇oOhqhbf, err.getMessage(),
                    err);
        }
    }

    /**
     * Sends one packet: command, space, path, NUL, host=, host, NUL. For host h, port 9418 and
     * path /r.git it writes "git-upload-pack /r.git\0host=h\0"; with port 9000 the host part
     * becomes host=h:9000.
     */
    public void writeHeader(final String cmd, final PacketLineWriter pckout)
            throws IOException {
        // 请求头：命令、路径、主机（非默认端口时附带端口），各部分以 NUL 结尾。
        final StringBuilder hdr = new StringBuilder();
        hdr.append(cmd);
        hdr.append(' ');
        hdr.append(O0o8〇0〇oOhqhbf.getPath());
        hdr.append('\0');
        hdr.append("host=");
        hdr.append(O0o8〇0〇oOhqhbf.getHost());
        // The port is appended only when it is set and is not 9418.
        if (O0o8〇0〇oOhqhbf.getPort() > 0
                && O0o8〇0〇oOhqhbf.getPort() != DEFAULT_PORT) {
            hdr.append(":");
            hdr.append(O0o8〇0〇oOhqhbf.getPort());
        }
        hdr.append('\0');
        pckout.writeString(hdr.toString());
        // Flushes so the header reaches the server before any reply is read.
        pckout.flush();
    }
}
