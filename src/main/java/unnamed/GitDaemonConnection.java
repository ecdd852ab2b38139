package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jgit.transport.PacketLineIn;
import org.eclipse.jgit.transport.resolver.ServiceNotAuthorizedException;
import org.eclipse.jgit.transport.resolver.ServiceNotEnabledException;

/**
 * A single TCP/IP connection accepted by <code>GitDaemon</code>.
 */
public class GitDaemonConnection {
	private final GitDaemon daemon;

	private InetAddress remoteAddress;
	private InputStream in;
	private OutputStream out;

	/**
	 * Create a new connection for a <code>GitDaemon</code> instance.
	 *
	 * @param d
	 *            the daemon instance holding configuration and runtime
	 *            information.
	 */
	public GitDaemonConnection(GitDaemon d) {
		daemon = d;
	}

	/**
	 * Serve the accepted connection.
	 *
	 * @param sock
	 *            the newly accepted socket.
	 * @throws IOException
	 *             input or output failed.
	 * @throws ServiceNotEnabledException
	 *             the requested service is disabled.
	 * @throws ServiceNotAuthorizedException
	 *             the requested service is not authorized.
	 */
	public void serve(Socket sock) throws IOException,
			ServiceNotEnabledException, ServiceNotAuthorizedException {
		in = new BufferedInputStream(sock.getInputStream());
		out = new BufferedOutputStream(sock.getOutputStream());

		if (daemon.getTimeout() > 0)
			sock.setSoTimeout(daemon.getTimeout() * 1000);

		String cmd = new PacketLineIn(in).OO〇8hqhbf();

		List<String> extraParameters = null;
		int splitIndex = cmd.indexOf("\0\0");
		if (splitIndex != -1) {
			extraParameters = Arrays.asList(
					cmd.substring(splitIndex + 2).split("\0"));
		}
		int nul = cmd.indexOf('\0');
		if (nul >= 0) {
			// The command itself ends at the first NUL byte.
			cmd = cmd.substring(0, nul);
		}

		final GitService srv = getDaemon().getService(cmd);
		if (srv == null)
			return;
		sock.setSoTimeout(0);
		srv.execute(this, cmd, extraParameters);
	}

	/**
	 * Remember the current connection client's address.
	 *
	 * @param host
	 *            the client's address.
	 */
	public void setRemoteAddress(InetAddress host) {
		remoteAddress = host;
	}

	/** @return input stream to read from the connected client. */
	public InputStream getInput() {
		return in;
	}

	/** @return the daemon instance servicing this connection. */
	public GitDaemon getDaemon() {
		return daemon;
	}

	/** @return output stream to send data to the connected client. */
	public OutputStream getOutput() {
		return out;
	}

	/** @return the remote client's address. */
	public InetAddress getRemoteAddress() {
		return remoteAddress;
	}
}
