package unnamed;

/**
 * An event about an error.
 */
public interface ErrorEvent {
}
