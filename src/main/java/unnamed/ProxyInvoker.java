/*
 * A RepositoryResolver whose open never returns a repository; every call ends by throwing.
 */
package unnamed;

import org.eclipse.jgit.lib.Repository;

/** @noinspection unused*/
public final class ProxyInvoker implements RepositoryResolver {
	public static final ProxyInvoker INSTANCE = new ProxyInvoker();

	@Override
	public Repository open(Object req, String name) {
		try {
			// notFound always throws
			RepositoryResolver.notFound(req, name);
			// If notFound returned, this NullPointerException is caught and rethrown as well.
			throw null;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	// Rethrows checked exceptions without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
