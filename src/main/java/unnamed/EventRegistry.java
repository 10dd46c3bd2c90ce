package unnamed;

import java.util.concurrent.Executor;

/**
 * Where handlers of events register.
 */

interface EventRegistry {
    void register(Class type, Executor executor, EventHandler handler);

    void registerDefault(Class type, EventHandler handler);
}
