package unnamed;

/**
 * Session settings of the measurement client.
 */
public interface SessionFlags {
    boolean isSessionCheckEnabled();

    boolean isAvailable();
}
