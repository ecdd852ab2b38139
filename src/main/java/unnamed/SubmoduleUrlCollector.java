/*
 * Walks a repository's submodules, limited to the paths given through addPath when any were added,
 * and gathers each submodule's URL keyed by its path. Each URL is recorded in the parent's
 * configuration under that path. When the submodule repository opens, the URL is also set on its
 * own configuration under the remote its current branch names, or origin. The parent
 * configuration's final call runs only if some URL was found.
 */
package unnamed;

import org.eclipse.jgit.lib.Repository;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jgit.api.errors.GitAPIException;
import org.eclipse.jgit.api.errors.JGitInternalException;
import org.eclipse.jgit.errors.ConfigInvalidException;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.submodule.SubmoduleWalk;

public class SubmoduleUrlCollector extends d81<Map<String, String>> {
	private final Collection<String> paths = new ArrayList();

	public SubmoduleUrlCollector(Repository repository) {
		super(repository);
	}

	/**
	 * Returns null when HEAD cannot be resolved or fails the check on the ref. Otherwise it
	 * returns a name derived from the ref it leads to.
	 */
	public String currentBranch(Repository repository) throws IOException {
		Ref head = repository.〇o〇0O〇0Ohqhbf("HEAD");
		return head != null && head.〇o〇0O〇0Ohqhbf() ? Repository.ooO00〇O00hqhbf(head.Oo0hqhbf().getName()) : null;
	}

	public SubmoduleUrlCollector addPath(String path) {
		this.paths.add(path);
		return this;
	}

	@Override
	public Map<String, String> call() throws GitAPIException {
		this.O8〇oO8〇88hqhbf();

		try (SubmoduleWalk walk = SubmoduleWalk.〇Ooohqhbf(this.〇〇88o8〇〇ohqhbf)) {
			if (!this.paths.isEmpty()) {
				walk.O0o〇〇hqhbf(c02.〇O8hqhbf(this.paths));
			}

			Map<String, String> collectedUrls = new HashMap();
			so1 parentConfig = this.〇〇88o8〇〇ohqhbf.〇oO00Ohqhbf();

			while (walk.〇o0hqhbf()) {
				String url = walk.〇8〇〇00hqhbf();
				// Submodules without a URL are skipped and do not appear in the returned map.
				if (url == null) {
					continue;
				}

				String path = walk.getPath();
				parentConfig.O8O〇hqhbf("submodule", path, "url", url);
				collectedUrls.put(path, url);

				// Point the submodule's own remote at the same URL
				try (Repository childRepo = walk.〇0oo0〇ohqhbf()) {
					// A submodule that cannot be opened still has its URL in the map and the
					// parent configuration.
					if (childRepo == null) {
						continue;
					}

					so1 childConfig = childRepo.〇oO00Ohqhbf();
					String branch = this.currentBranch(childRepo);
					String remote = branch != null ? childConfig.O〇oOhqhbf("branch", branch, "remote") : null;
					if (remote == null) {
						remote = "origin";
					}

					childConfig.O8O〇hqhbf("remote", remote, "url", url);
					childConfig.O〇0880hqhbf();
				}
			}

			if (!collectedUrls.isEmpty()) {
				parentConfig.O〇0880hqhbf();
			}

			return collectedUrls;
		} catch (IOException | ConfigInvalidException e) {
			// Configuration and I/O failures are rethrown as the unchecked JGitInternalException
			// with the cause kept.
			throw new JGitInternalException(e.getMessage(), e);
		}
	}
}
