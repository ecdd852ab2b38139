package unnamed;

import org.eclipse.jgit.lib.Config;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.util.FS;
import org.eclipse.jgit.util.FileUtils;
import org.eclipse.jgit.util.RawParseUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import org.eclipse.jgit.internal.storage.file.FileSnapshot;
import org.eclipse.jgit.internal.storage.file.LockFile;
import org.eclipse.jgit.lib.StoredConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;

import org.eclipse.jgit.errors.ConfigInvalidException;
import org.eclipse.jgit.errors.LockFailedException;
import org.eclipse.jgit.lib.ObjectId;

public class FileBasedConfig extends StoredConfig {
	private static final Logger LOG = LoggerFactory.getLogger(FileBasedConfig.class);

	private final File file;

	private final FS fileResolver;
	private volatile FileSnapshot snapshot;

	private volatile ObjectId savedObjectId;

	/**
	 * Create a configuration backed by the given file, without a base
	 * configuration.
	 */
	public FileBasedConfig(File cfgLocation, FS fs) {
		this(null, cfgLocation, fs);
	}

	@Override
	public boolean notifyUponTransientChanges() {
		return false;
	}

	private static ObjectId computeId(byte[] input) {
		return ObjectId.fromRaw(Constants.newMessageDigest().digest(input));
	}

	/**
	 * Read the configuration file, retrying with a growing delay while the
	 * file exists but cannot be found yet.
	 */
	@Override
	public void load() throws IOException, ConfigInvalidException {
		int retries = 0;
		int proposedTimeoutInMs = 20;
		while (true) {
			FileSnapshot oldSnapshot = snapshot;
			FileSnapshot newSnapshot = FileSnapshot.save(getFile());
			try {
				byte[] in = IoUtils.readFile(getFile());
				ObjectId newId = computeId(in);
				if (!this.savedObjectId.equals(newId)) {
					String decoded;
					if (isUtf8(in)) {
						decoded = RawParseUtils.decode(
								StandardCharsets.UTF_8, in, 3, in.length);
						utf8Bom = true;
					} else {
						decoded = RawParseUtils.decode(in);
					}
					fromText(decoded);
					this.snapshot = newSnapshot;
					this.savedObjectId = newId;
				} else if (!oldSnapshot.equals(newSnapshot)) {
					oldSnapshot.setClean(newSnapshot);
				} else {
					this.snapshot = newSnapshot;
				}
				break;
			} catch (FileNotFoundException fnfe) {
				if (retries < 5 && file.exists()) {
					if (LOG.isDebugEnabled()) {
						LOG.debug(MessageFormat.format(
							StringConfig.getInstance().retryingMessage,
							Integer.valueOf(retries)),
								fnfe);
					}

					try {
						Thread.sleep(proposedTimeoutInMs);
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
					}
					retries++;
					proposedTimeoutInMs *= 2;
					continue;
				} else if (file.exists()) {
					throw fnfe;
				} else {
					clear();
					this.snapshot = newSnapshot;

				}
			} catch (IOException e) {
				if (FileUtils.isStaleFileHandleInCausalChain(e) && retries < 5) {
					if (LOG.isDebugEnabled()) {
						LOG.debug(MessageFormat.format(
							StringConfig.getInstance().ioRetryMessage,
							Integer.valueOf(retries)),
								e);
					}
					retries++;
					continue;
				}
				throw new IOException(MessageFormat.format(
					StringConfig.getInstance().failedToReadMessage,
					getFile()), e);
			} catch (ConfigInvalidException e) {
				throw new ConfigInvalidException(MessageFormat.format(
					StringConfig.getInstance().failedToReadMessage,
					getFile()), e);
			}
			break;
		}
	}

	/**
	 * Get the location of the loaded file.
	 *
	 * @return the location of the loaded file.
	 */
	public final File getFile() {
		return file;
	}

	private boolean utf8Bom;

	/**
	 * Write the configuration to its file through a lock file, keeping a UTF-8
	 * byte order mark if the loaded file had one.
	 */
	@Override
	public void save() throws IOException {
		String text = toText();
		byte[] bytes;
		if (this.utf8Bom) {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			bos.write(0xEF);
			bos.write(0xBB);
			bos.write(0xBF);
			bos.write(text.getBytes(StandardCharsets.UTF_8));
			bytes = bos.toByteArray();
		} else {
			bytes = Constants.encode(text);
		}
		LockFile lf = new LockFile(getFile());
		if (!lf.lock()) {
			throw new LockFailedException(getFile());
		}
		try {
			lf.setNeedSnapshot(true);
			lf.write(bytes);
			if (!lf.commit()) {
				throw new IOException(MessageFormat.format(
						StringConfig.getInstance().failedToWriteMessage,
						getFile()));
			}
		} finally {
			lf.unlock();
		}
		snapshot = lf.getCommitSnapshot();
		savedObjectId = computeId(bytes);
		fireConfigChangedEvent();
	}

	@Override
	public String toString() {
		return new StringBuilder(getClass().getSimpleName())
				.append('[').append(getFile().getPath()).append(']').toString();
	}

	/**
	 * Check whether the configuration file changed since its last snapshot.
	 */
	public boolean isOutdated() {
		return snapshot.isModified(getFile());
	}

	/**
	 * Read an included file; a path starting with {@code ~/} is resolved
	 * against the user's home, any other against this file's directory.
	 */
	@Override
	public byte[] readIncludedConfig(String path)
			throws ConfigInvalidException {
		File includedFile;
		if (path.startsWith("~/")) {
			includedFile = fileResolver.resolve(
					fileResolver.userHome(), path.substring(2));
		} else {
			File currentFile = file;
			includedFile = fileResolver.resolve(currentFile.getParentFile(), path);
		}
		if (!includedFile.exists()) {
			return null;
		}
		try {
			return IoUtils.readFile(includedFile);
		} catch (IOException e) {
			throw new ConfigInvalidException(MessageFormat.format(
					StringConfig.getInstance().failedToReadMessage, path), e);
		}
	}

	@Override
	public void clear() {
		this.savedObjectId = computeId(new byte[] {});
		super.clear();
	}

	/**
	 * Initialize a configuration with a file reference.
	 *
	 * @param base
	 *            base configuration
	 * @param cfgLocation
	 *            location of the configuration file on the file system
	 * @param fs
	 *            FS abstraction
	 */
	public FileBasedConfig(Config base, File cfgLocation, FS fs) {
		super(base);
		file = cfgLocation;
		fileResolver = fs;
		snapshot = FileSnapshot.DIRTY;
		savedObjectId = ObjectId.zeroId();
	}
}
