/*
 * Contract for opening a JGit Repository from a request and a name, with a DEFAULT instance and a
 * notFound helper.
 */
package unnamed;

import org.eclipse.jgit.lib.Repository;

import org.eclipse.jgit.errors.RepositoryNotFoundException;
import org.eclipse.jgit.transport.ServiceMayNotContinueException;
import org.eclipse.jgit.transport.resolver.ServiceNotAuthorizedException;
import org.eclipse.jgit.transport.resolver.ServiceNotEnabledException;

public interface RepositoryResolver<C> {
	static RepositoryResolver<?> DEFAULT = ProxyInvoker.INSTANCE;

	Repository open(C req, String name)
			throws RepositoryNotFoundException, ServiceNotAuthorizedException,
			ServiceNotEnabledException, ServiceMayNotContinueException;

	/**
	 * Always throws RepositoryNotFoundException for name. Its parameters match open, so it can act
	 * as a resolver that finds nothing.
	 */
	static Repository notFound(Object req, String name)
			throws RepositoryNotFoundException, ServiceNotAuthorizedException,
			ServiceNotEnabledException, ServiceMayNotContinueException {
		throw new RepositoryNotFoundException(name);
	}
}
