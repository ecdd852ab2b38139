package unnamed;

import org.eclipse.jgit.transport.resolver.ServiceNotAuthorizedException;
import org.eclipse.jgit.transport.resolver.ServiceNotEnabledException;

public interface ServiceFactory<C> {

    // Factory that always refuses the service.
    ServiceFactory<?> DISABLED = ServiceFactory::createDisabled;

    static ReceivePackContext createDisabled(Object requestContext,
                                                   GitRepository repository) throws ServiceNotEnabledException, ServiceNotAuthorizedException {
        throw new ServiceNotEnabledException();
    }

    ReceivePackContext create(C requestContext, GitRepository repository)
            throws ServiceNotEnabledException, ServiceNotAuthorizedException;
}
