package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.eclipse.jgit.errors.InvalidObjectIdException;
import org.eclipse.jgit.errors.NoRemoteRepositoryException;
import org.eclipse.jgit.errors.PackProtocolException;
import org.eclipse.jgit.errors.RemoteRepositoryException;
import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.transport.PacketLineIn;
import org.eclipse.jgit.transport.Transport;
import org.eclipse.jgit.transport.URIish;

public abstract class BasePackFetchConnection2 extends BaseRefAdvertisement {
	/** Local repository of the transport. */
	public final LocalRepository localRepo;

	/** URI of the remote, taken from the transport. */
	public final URIish uri;

	/** Timer to manage {@link #timeoutIn} and {@link #timeoutOut}. */
	private StreamTimer timer;

	/** Input stream wrapper enforcing the read timeout. */
	public TimedInputStream timeoutIn;

	/** Input stream reading from the remote. */
	public InputStream inStream;

	/** Output stream wrapper enforcing the write timeout. */
	public TimedOutputStream timeoutOut;

	/** Output stream sending to the remote. */
	public OutputStream outStream;

	private final Set<String> capabilities = new HashSet<>();

	/** Objects the remote advertised through ".have" lines. */
	public final Set<ObjectId> peerHaves = new HashSet<>();

	/** Transport this connection belongs to. */
	public final Transport transport;

	/** Packet line decoder around {@link #inStream}. */
	public PacketLineIn pktLineIn;

	/** Packet line encoder around {@link #outStream}. */
	public PacketLineWriter pktWriter;

	/** True while the output stream still needs a closing flush packet. */
	public boolean connected;

	public boolean started2;

	/**
	 * Constructor for subclasses to invoke from their own constructor.
	 *
	 * @param connectable
	 *            the transport this connection belongs to.
	 */
	public BasePackFetchConnection2(Connectable connectable) {
		transport = (Transport) connectable;
		localRepo = transport.OO0Ohqhbf;
		uri = transport.O0o8〇0〇oOhqhbf;
	}

	private PackProtocolException createPeeledError(final String id) {
		return new PackProtocolException(uri, MessageFormat.format(
				StringConfig.getInstance().duplicateAdvertisement, id));
	}

	/**
	 * @param symrefs
	 * @return map of symref entries (src to dst)
	 */
	public static Map<String, String> parseSymrefs(Collection<String> symrefs) {
		final Map<String, String> symrefsMap = new LinkedHashMap<>();

		for (final String capability : symrefs) {
			if (capability.startsWith(SYMREF_PREFIX)) {
				final String[] parts = capability.substring(SYMREF_PREFIX.length()).split(":", 2); //$NON-NLS-1$
				if (parts.length == 2)
					symrefsMap.put(parts[0], parts[1]);
			}
		}
		return symrefsMap;
	}

	public static final String SYMREF_PREFIX = "symref="; //$NON-NLS-1$

	private PackProtocolException createProtocolError(String err) {
		return new PackProtocolException(uri, MessageFormat.format(
				StringConfig.getInstance().invalidAdvertisement, err));
	}

	private void readAdvertisedRefs() throws IOException {
		final LinkedHashMap<String, Ref> avail = new LinkedHashMap<>();
		while (true) {
			String line;
			try {
				line = pktLineIn.〇00oOOohqhbf();
			} catch (EOFException eof) {
				if (avail.isEmpty())
					throw createNoRepositoryException();
				throw eof;
			}
			if (PacketLineIn.〇Ohqhbf(line)) {
				resolveSymrefs(avail, parseSymrefs(capabilities));
				setRefs(avail);
				return;
			} else if (line.startsWith("ERR ")) { //$NON-NLS-1$
				throw new RemoteRepositoryException(uri, line.substring(4));
			}

			final int sp;
			if (avail.isEmpty() && ((sp = line.indexOf('\0')) >= 0)) {
				capabilities.addAll(Arrays.asList(line.substring(sp + 1).split(" "))); //$NON-NLS-1$
				line = line.substring(0, sp);
			}

			if (line.length() < 41 || line.charAt(40) != ' ') {
				throw createProtocolError(line);
			}
			final String name = line.substring(41, line.length());

			if (avail.isEmpty() && name.equals("capabilities^{}")) //$NON-NLS-1$
				continue;
			final ObjectId id;
			try {
				id = ObjectId.fromString(line.substring(0, 40));
			} catch (InvalidObjectIdException e) {
				IOException error2 = createProtocolError(line);
				error2.initCause(e);
				throw error2;
			}

			if (name.equals(".have")) { //$NON-NLS-1$
				peerHaves.add(id);
			} else if (name.endsWith("^{}")) { //$NON-NLS-1$
				final String refName = name.substring(0, name.length() - 3);
				final Ref ref = avail.get(refName);
				if (ref == null)
					throw new PackProtocolException(uri,
							MessageFormat.format(StringConfig.getInstance().peeledRefMissingBase,
									refName, refName));
				if (ref.〇o0〇o0hqhbf() != null)
					throw createPeeledError(refName + "^{}");//$NON-NLS-1$
				avail.put(refName, new RefBuilder.ObjectRef(Ref.Storage.NETWORK,
						refName, ref.O8〇oO8〇88hqhbf(), id));
			} else {
				Ref prior = avail.put(name,
						new RefBuilder.PackedRef(Ref.Storage.NETWORK, name, id));
				if (prior != null)
					throw createPeeledError(name);
			}
		}
	}

	public static void resolveSymrefs(Map<String, Ref> avail,
			Map<String, String> symrefs) {
		boolean progress = !avail.isEmpty();
		while (!symrefs.isEmpty() && progress) {
			progress = false;
			for (Iterator<Map.Entry<String, String>> it = symrefs.entrySet().iterator(); it
					.hasNext();) {
				Map.Entry<String, String> entry = it.next();
				if (!symrefs.containsKey(entry.getValue())) {
					Ref t = avail.get(entry.getValue());
					if (t != null) {
						avail.put(entry.getKey(),
								new SymbolicRefLink(entry.getKey(), t));
						it.remove();
						progress = true;
					}
				}
			}
		}
	}

	public void connect() throws TransportException {
		try {
			readAdvertisedRefs();
		} catch (TransportException err) {
			close();
			throw err;
		} catch (IOException | RuntimeException err) {
			close();
			throw new TransportException(err.getMessage(), err);
		}
	}

	/**
	 * Used to add features to outgoing "want" lines.
	 *
	 * @param b
	 *            output buffer containing the current "want" line being created.
	 * @param name
	 *            co-capability to add to b, if it is available.
	 * @return true if the capability was emitted, false if it was not available.
	 */
	public boolean addFeature(final StringBuilder b, final String name) {
		if (!hasCapability(name))
			return false;
		b.append(' ').append(name);
		return true;
	}

	/**
	 * Set up the input and output streams.
	 *
	 * If a timeout has been configured, the input and output streams are wrapped
	 * so that reads and writes give up after that many seconds.
	 *
	 * @param myInRaw
	 *            the input stream.
	 * @param myOutRaw
	 *            the output stream.
	 */
	public final void initStreams(final InputStream myInRaw,
			final OutputStream myOutRaw) {
		InputStream myIn = myInRaw;
		OutputStream myOut = myOutRaw;

		final int timeoutSeconds = transport.o〇0〇OoOhqhbf();
		if (timeoutSeconds > 0) {
			final Thread caller = Thread.currentThread();
			if (timer == null) {
				timer = new StreamTimer(caller.getName() + "-Timer");
			}

			timeoutIn = new TimedInputStream(myIn, timer);
			timeoutOut = new TimedOutputStream(myOut, timer);

			timeoutIn.setTimeout(timeoutSeconds * 1000);
			timeoutOut.setTimeout(timeoutSeconds * 1000);

			myIn = timeoutIn;
			myOut = timeoutOut;
		}

		inStream = myIn;
		outStream = myOut;

		// Create the wrappers that handle framing.
		pktLineIn = new PacketLineIn(inStream);
		pktWriter = new PacketLineWriter(outStream);
		connected = true;
	}

	/** {@inheritDoc} */
	@Override
	public void close() {
		if (outStream != null) {
			try {
				if (connected) {
					connected = false;
					pktWriter.writeFlushPkt();
				}
				outStream.close();
			} catch (IOException err) {
				// Ignore unexpected stream close failures.
			} finally {
				outStream = null;
				pktWriter = null;
			}
		}

		if (inStream != null) {
			try {
				inStream.close();
			} catch (IOException err) {
				// Ignore unexpected stream close failures.
			} finally {
				inStream = null;
				pktLineIn = null;
			}
		}

		if (timer != null) {
			try {
				timer.terminate();
			} finally {
				timer = null;
				timeoutIn = null;
				timeoutOut = null;
			}
		}
	}

	public void endRequestQuietly() {
		if (connected && outStream != null) {
			try {
				connected = false;
				pktWriter.writeFlushPkt();
			} catch (IOException err) {
				try {
					outStream.close();
				} catch (IOException err2) {
					// Ignore unexpected stream close failures.
				} finally {
					outStream = null;
					pktWriter = null;
				}
			}
		}
	}

	/** {@inheritDoc} */
	@Override
	public String getRemoteName() {
		return AgentInfo.getPeerAgent(capabilities, super.getRemoteName());
	}

	public boolean hasCapability(String name) {
		return capabilities.contains(name);
	}

	/**
	 * Create a new exception to indicate the project was not found.
	 *
	 * @return an exception to be thrown.
	 */
	public TransportException createNoRepositoryException() {
		return new NoRemoteRepositoryException(uri,
				StringConfig.getInstance().repositoryNotFound);
	}

	/**
	 * Used in capability listing to add the agent name.
	 *
	 * @param b
	 *            output buffer containing the current capabilities line being
	 *            created.
	 */
	public void addAgent(final StringBuilder b) {
		final String a = AgentInfo.getAgent();
		if (a != null && AgentInfo.hasAgent(capabilities)) {
			b.append(' ').append("agent").append('=').append(a);
		}
	}

}
