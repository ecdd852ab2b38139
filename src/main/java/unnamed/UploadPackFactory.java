package unnamed;

import org.eclipse.jgit.lib.Repository;

import org.eclipse.jgit.transport.UploadPack;
import org.eclipse.jgit.transport.resolver.ServiceNotAuthorizedException;
import org.eclipse.jgit.transport.resolver.ServiceNotEnabledException;

/**
 * 创建 {@code UploadPack} 的工厂。
 * @param <C> 客户端请求的类型。
 */
public interface UploadPackFactory<C> {
    /** 始终抛出 {@link ServiceNotEnabledException} 的工厂。 */
    public static UploadPackFactory<?> DEFAULT = (req, db) -> {
        throw new ServiceNotEnabledException();
    };

    /**
     * 为请求创建一个新的 {@code UploadPack}。
     * @param req 客户端请求。
     * @param db 要服务的仓库。
     * @return 新的 {@code UploadPack} 实例。
     * @throws ServiceNotEnabledException 服务未启用。
     * @throws ServiceNotAuthorizedException 无权访问。
     */
    UploadPack create(C req, final Repository db)
            throws ServiceNotEnabledException, ServiceNotAuthorizedException;
}
