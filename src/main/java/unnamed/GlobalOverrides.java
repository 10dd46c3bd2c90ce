package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Overrides set for every camera, by type.
 */

public final class GlobalOverrides {
    private static final Map<Class<?>, Object> overrides = new ConcurrentHashMap<>();

    private GlobalOverrides() {
    }

    /** The override of the type, or null. */
    public static Object get(Class<?> type) {
        return overrides.get(type);
    }
}
