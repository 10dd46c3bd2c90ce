package unnamed;

/**
 * The event store's step over a database cursor.
 */
public interface ka5 {
    interface b {
        Object apply(Object input);
    }
}
