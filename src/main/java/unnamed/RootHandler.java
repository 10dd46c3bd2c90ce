package unnamed;

/**
 * Handles a root-level type.
 */
public interface RootHandler {
}
