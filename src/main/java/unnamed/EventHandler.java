package unnamed;

/**
 * Handles the value of an event.
 */
public interface EventHandler {
    void handle(Object value);
}
