/*
 * ServiceFactory whose create never returns normally: anything thrown by createDisabled is
 * rethrown unchanged, and a normal return ends in NullPointerException.
 */
package unnamed;

import org.eclipse.jgit.transport.ReceivePack;

import org.eclipse.jgit.lib.Repository;

public final class UndeclaredThrowingInvoker implements ServiceFactory {

    public final static unnamed.UndeclaredThrowingInvoker INSTANCE = new unnamed.UndeclaredThrowingInvoker();

    @Override
    public final ReceivePack create(Object request, Repository map) {
        try {
            ServiceFactory.createDisabled(request, map);
            // throw null raises NullPointerException, so control reaches the catch either way.
            throw null;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * 借助泛型擦除，在不声明受检异常的情况下原样抛出任意 {@code Throwable}
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast is unchecked under erasure, so checked exceptions pass through without being
        // declared; the RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) t;
    }
}
