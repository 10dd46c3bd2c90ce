package unnamed;

/**
 * What is known of a session.
 */
public interface SessionInfo {
}
