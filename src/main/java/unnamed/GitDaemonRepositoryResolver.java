package unnamed;

import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.lib.RepositoryCache;
import org.eclipse.jgit.transport.resolver.RepositoryResolver;
import org.eclipse.jgit.util.FS;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.jgit.errors.RepositoryNotFoundException;
import org.eclipse.jgit.transport.resolver.ServiceNotEnabledException;

public class GitDaemonRepositoryResolver<C> implements RepositoryResolver<C> {
	private static boolean isUnsafePath(String path) {
		if (path.length() == 0)
			return true;
		if (path.indexOf('\\') >= 0)
			return true;
		if (new File(path).isAbsolute())
			return true;
		if (path.startsWith("../"))
			return true;
		if (path.contains("/../"))
			return true;
		if (path.contains("/./"))
			return true;
		if (path.contains("//"))
			return true;
		return false;
	}

	private final Map<String, Repository> repositories = new ConcurrentHashMap<>();

	/**
	 * Paths prefixed to relative names passed to {@link #open(Object, String)}.
	 */
	private final Collection<File> exportBasePaths = new CopyOnWriteArrayList<>();

	private volatile boolean exportAll;

	/** Creates a new resolver. */
	public GitDaemonRepositoryResolver() {
	}

	/**
	 * Construct a resolver with a single static base path.
	 *
	 * @param path
	 *            the single path base all repositories must be contained within
	 *            to be exported.
	 * @param exportAll
	 *            if true by default all repositories will be available for
	 *            upload.
	 */
	public GitDaemonRepositoryResolver(File path, boolean exportAll) {
		addBasePath(path);
		setExportAll(exportAll);
	}

	@Override
	public Repository open(C req, String name)
			throws RepositoryNotFoundException, ServiceNotEnabledException {
		if (isUnsafePath(name))
			throw new RepositoryNotFoundException(name);

		Repository db = repositories.get(appendGitSuffix(name));
		if (db != null) {
			db.incrementOpen();
			return db;
		}

		for (File path : exportBasePaths) {
			File gitdir = RepositoryCache.FileKey.resolve(new File(path, name),
					FS.DETECTED);
			if (gitdir == null) {
				continue;
			}

			try {
				db = RepositoryCache.open(RepositoryCache.FileKey.exact(gitdir,
						FS.DETECTED), true);
			} catch (IOException err) {
				throw new RepositoryNotFoundException(name, err);
			}

			try {
				if (!isExported(req, name, db))
					throw new ServiceNotEnabledException();
				return db;
			} catch (RuntimeException | IOException err) {
				db.close();
				throw new RepositoryNotFoundException(name, err);
			} catch (ServiceNotEnabledException err) {
				db.close();
				throw err;
			}
		}

		if (exportBasePaths.size() == 1) {
			File path = new File(exportBasePaths.iterator().next(), name);
			throw new RepositoryNotFoundException(name,
					new RepositoryNotFoundException(path));
		} else {
			throw new RepositoryNotFoundException(name);
		}
	}

	private static String appendGitSuffix(String name) {
		if (name.endsWith(".git"))
			return name;
		return new StringBuilder(name).append(".git").toString();
	}

	/** @return true if this instance is configured to export all repositories. */
	public boolean isExportAll() {
		return exportAll;
	}

	/**
	 * Set whether or not to export all repositories.
	 *
	 * @param export
	 *            true if all repositories should be published, false if it
	 *            should export only repositories flagged by
	 *            {@link #isExported(Object, String, Repository)}.
	 */
	public void setExportAll(boolean export) {
		exportAll = export;
	}

	/**
	 * Add a single repository to the set that is exported by this daemon.
	 * <p>
	 * The existence (or lack-thereof) of the <code>git-daemon-export-ok</code>
	 * file is ignored by this method. The repository is simply published.
	 *
	 * @param name
	 *            name the repository will be published under.
	 * @param db
	 *            the repository instance.
	 */
	public void register(String name, Repository db) {
		repositories.put(appendGitSuffix(name), db);
	}

	/**
	 * Add a base path to the set of published repositories.
	 * <p>
	 * The collection of base paths is scanned in the order elements were added,
	 * searching for a directory matching the requested name.
	 *
	 * @param path
	 *            a base path of repositories to export.
	 */
	public void addBasePath(File path) {
		exportBasePaths.add(path);
	}

	/**
	 * Check whether the given repository can be exported: either all
	 * repositories are exported, or its directory contains a
	 * <code>git-daemon-export-ok</code> file.
	 *
	 * @param client
	 *            client connection information.
	 * @param name
	 *            name requested by the connected client.
	 * @param dir
	 *            the repository
	 * @return true if the repository can be published.
	 * @throws IOException
	 *             the repository should not be accessed (any more) by the
	 *             daemon.
	 */
	public boolean isExported(C client, String name, Repository dir)
			throws IOException {
		if (isExportAll())
			return true;
		if (dir.getDirectory() != null)
			return new File(dir.getDirectory(), "git-daemon-export-ok").exists();
		return false;
	}
}
