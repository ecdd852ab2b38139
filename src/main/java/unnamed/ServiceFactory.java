/*
 * Creates a JGit ReceivePack for a repository given a caller-defined request context, or refuses
 * by throwing.
 */
package unnamed;

import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.transport.ReceivePack;

import org.eclipse.jgit.transport.resolver.ServiceNotAuthorizedException;
import org.eclipse.jgit.transport.resolver.ServiceNotEnabledException;

public interface ServiceFactory<C> {

    // Factory that always refuses the service.
    ServiceFactory<?> DISABLED = ServiceFactory::createDisabled;

    /**
     * Takes Object as the context so the method reference fits DISABLED's wildcard type; it
     * ignores both arguments.
     */
    static ReceivePack createDisabled(Object requestContext,
                                                   Repository repository) throws ServiceNotEnabledException, ServiceNotAuthorizedException {
        throw new ServiceNotEnabledException();
    }

    /**
     * Implementations return a ReceivePack or refuse through either exception.
     */
    ReceivePack create(C requestContext, Repository repository)
            throws ServiceNotEnabledException, ServiceNotAuthorizedException;
}
