package unnamed;

import java.util.Map;

/**
 * The task that hands an event to one handler.
 */

final class DispatchTasks {
    private DispatchTasks() {
    }

    /** Runs the entry's handler on the event. */
    static Runnable create(Map.Entry entry, Event event) {
        return () -> ((EventHandler) entry.getKey()).handle(event);
    }
}
