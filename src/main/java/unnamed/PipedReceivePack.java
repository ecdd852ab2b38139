package unnamed;

import org.eclipse.jgit.lib.Repository;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.UncheckedIOException;

import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.transport.BasePackPushConnection;
import org.eclipse.jgit.transport.PackTransport;
import org.eclipse.jgit.transport.resolver.ServiceNotAuthorizedException;
import org.eclipse.jgit.transport.resolver.ServiceNotEnabledException;

/**
 * Runs a receive session on a background thread, connected to this
 * connection through in-memory {@link PipedInputStream} and
 * {@link PipedOutputStream} pipes.
 */
public class PipedReceivePack<C> extends BasePackPushConnection {
	private Thread receiveThread;

	/**
	 * Create a new pair of pipes to execute a receive session.
	 *
	 * @param t
	 *            the transport passed to the base connection.
	 * @param serviceFactory
	 *            factory used to create the receiver for this connection.
	 * @param connectionContext
	 *            context passed to the {@code serviceFactory}.
	 * @param repository
	 *            repository passed to the {@code serviceFactory}; closed when
	 *            the session ends or if the pipes could not be created.
	 * @throws TransportException
	 *             if IO pipes could not be created.
	 */
	public PipedReceivePack(PackTransport t, ServiceFactory<C> serviceFactory,
						C connectionContext, Repository repository)
			throws TransportException {
		super(t);

		PipedInputStream clientIn;
		PipedOutputStream packOut;
		PipedInputStream packIn;
		PipedOutputStream clientOut;

		try {
			clientIn = new PipedInputStream();
			packOut = new PipedOutputStream(clientIn);

			packIn = new PipedInputStream();
			clientOut = new PipedOutputStream(packIn);

		} catch (IOException cantCreatePipe) {
			repository.close();
			throw new TransportException(uri, ErrorMessages.getInstance().pipeCreateFailed,
					cantCreatePipe);
		}

		receiveThread = new Thread("JGit-Receive-Pack") { //$NON-NLS-1$
			@Override
			public void run() {
				try {
					serviceFactory.create(connectionContext, repository)
							.receive(packIn, packOut, System.err);
				} catch (ServiceNotEnabledException
						| ServiceNotAuthorizedException e) {
					// Ignore unable to receive.
				} catch (IOException e) {
					throw new UncheckedIOException(e);
				} finally {
					try {
						packIn.close();
					} catch (IOException err) {
						// Ignored.
					}
					try {
						packOut.close();
					} catch (IOException err) {
						// Ignored.
					}
					repository.close();
				}
			}
		};
		receiveThread.start();
		init(clientIn, clientOut);
		readAdvertisedRefs();
	}

	@Override
	public void close() {
		super.close();
		if (receiveThread != null) {
			try {
				receiveThread.join();
			} catch (InterruptedException e) {
				// Ignored.
			} finally {
				receiveThread = null;
			}
		}
	}
}
