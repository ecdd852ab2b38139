package unnamed;

import org.eclipse.jgit.lib.BaseRepositoryBuilder;
import org.eclipse.jgit.lib.Repository;

/**
 * Passes Record itself and Repository as BaseRepositoryBuilder's two type arguments.
 */
public class Record extends BaseRepositoryBuilder<Record, Repository> {}
