package unnamed;

/**
 * The event store's step over a database cursor.
 */
public interface EventStore {
    interface b {
        Object apply(Object input);
    }
}
