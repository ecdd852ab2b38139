package unnamed;

import org.eclipse.jgit.util.SystemReader;

import org.eclipse.jgit.util.FileUtils;

import org.eclipse.jgit.internal.storage.file.FileRepository;
import org.eclipse.jgit.internal.storage.file.LockFile;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.text.ParseException;
import java.time.Instant;
import java.util.Date;

import org.eclipse.jgit.api.errors.JGitInternalException;
import org.eclipse.jgit.util.GitDateParser;

/**
 * Data class wrapping the gc.log file.
 * <p>
 * The file can be locked, and locking can fail if there is another lock or the file is stale.
 */
public class GcLogFile {
	private static final String DEFAULT_EXPIRY = "1.day.ago"; // \$NON-NLS-1\$

	private final File logFile;
	private final LockFile lockFile;
	private final FileRepository repository;

	private boolean hasContent = false;

	private Instant expiryTime;

	/**
	 * @param repository the repository that owns the gc.log file
	 */
	public GcLogFile(FileRepository repository) {
		this.repository = repository;
		logFile = new File(repository.getDirectory(), "gc.log"); //$NON-NLS-1$
		lockFile = new LockFile(logFile);
	}

	private boolean isStale() {
		try {
			Path path = FileUtils.toPath(logFile);
			return Files.getLastModifiedTime(path).toInstant().compareTo(getExpiry()) > 0;
		} catch (NoSuchFileException ignored) {
			return false;
		} catch (IOException | ParseException e) {
			throw new JGitInternalException(e.getMessage(), e);
		}
	}

	private Instant getExpiry() throws ParseException {
		if (expiryTime == null) {
			String expiry = repository.getConfig().getString("gc", null, //$NON-NLS-1$
					"logExpiry"); //$NON-NLS-1$
			if (expiry == null) {
				expiry = DEFAULT_EXPIRY;
			}
			Date d = GitDateParser.parse(expiry, null, SystemReader.getInstance().getLocale());

			expiryTime = d.toInstant();
		}
		return expiryTime;
	}

	/**
	 * Try to lock the gc.log file
	 *
	 * @return true if this method locked the file, false if it has already been
	 *         locked by another thread, the file is locked from another
	 *         process, or the file is stale.
	 */
	public boolean lock() {
		boolean obtainedLock;
		try {
			obtainedLock = lockFile.lock();
		} catch (IOException e) {
			throw new JGitInternalException(e.getMessage(), e);
		}
		if (obtainedLock && isStale()) {
			lockFile.unlock();
			return false;
		} else {
			return obtainedLock;
		}
	}

	/**
	 * Append an entry to gc.log
	 * 
	 * @param entry
	 *            the text to append
	 * @throws java.io.IOException
	 */
	public void append(String entry) throws IOException {
		if (entry.length() > 0) {
			hasContent = true;
		}
		lockFile.write(entry.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Commit the new gc.log file.
	 * 
	 * @return true if the commit succeeded
	 */
	public boolean commit() {
		if (hasContent) {
			return lockFile.commit();
		} else {
			logFile.delete();
			lockFile.unlock();
			return true;
		}
	}

	/**
	 * Unlock the gc.log file
	 */
	public void unlock() {
		lockFile.unlock();
	}
}
