package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Services registered by type.
 */

public final class ServiceRegistry {
    private static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    private ServiceRegistry() {
    }

    /** The service registered for the type, or null. */
    public static <T> T get(Class<T> type) {
        return type.cast(services.get(type));
    }
}
