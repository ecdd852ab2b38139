/*
 * A static concurrent map from interface class to one implementation. Registering a class again
 * replaces the earlier service, get returns null for a class never registered, and
 * ConcurrentHashMap rejects a null service. The cast is unchecked, but register's signature keeps
 * each stored service matching its key.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 服务定位：按接口登记实现，调用方按接口取用
 */
public final class ServiceLocator {
    private static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    private ServiceLocator() {
    }

    public static <T> void register(Class<T> type, T service) {
        services.put(type, service);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> type) {
        return (T) services.get(type);
    }

    public static <T> T getService(Class<T> type) {
        return get(type);
    }
}
