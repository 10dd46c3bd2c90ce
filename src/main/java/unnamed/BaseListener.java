package unnamed;

/**
 * A listener of events.
 */
public interface BaseListener {
}
