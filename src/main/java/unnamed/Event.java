package unnamed;

/**
 * An event, posted to the handlers of its type.
 */
public interface Event {
}
