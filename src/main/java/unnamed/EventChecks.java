package unnamed;

/**
 * Checks of a queued event.
 */
final class EventChecks {
    private EventChecks() {
    }

    /** Throws unless the object is an Event. */
    static void ensureEvent(Object event) {
        if (!(event instanceof Event)) {
            throw new IllegalArgumentException("Not an event: " + event);
        }
    }
}
