package unnamed;

import org.eclipse.jgit.lib.Repository;

/**
 * Passes Record itself and Repository as BaseEntity's two type arguments.
 */
public class Record extends BaseEntity<Record, Repository> {}
