/*
 * Builds jgit repositories that are always file-backed FileRepository instances, with a static
 * open that sets the git directory, fills defaults via setup and builds.
 */
package unnamed;

import org.eclipse.jgit.internal.storage.file.FileRepository;
import org.eclipse.jgit.lib.BaseRepositoryBuilder;
import org.eclipse.jgit.lib.Repository;

import java.io.File;
import java.io.IOException;

import org.eclipse.jgit.errors.RepositoryNotFoundException;

public class RepositoryBuilder extends BaseRepositoryBuilder<RepositoryBuilder, Repository> {

    public static Repository open(File gitDir) throws IOException {
        return new RepositoryBuilder().setGitDir(gitDir).setup().build();
    }

    @Override
    public Repository build() throws IOException {
        FileRepository repo = new FileRepository(getGitDir());
        // The check runs only when must-exist is set; otherwise a repository is returned even if
        // its object database is absent.
        if (isMustExist() && !repo.getObjectDatabase().exists())
            throw new RepositoryNotFoundException(getGitDir());
        return repo;
    }
}
