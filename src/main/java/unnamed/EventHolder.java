package unnamed;

/**
 * Holds an event's value.
 */
final class EventHolder {
    final Object value;

    EventHolder(Object value) {
        this.value = value;
    }
}
