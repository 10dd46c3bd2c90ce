package unnamed;

/**
 * The second party of a Callback.
 */
public interface CallbackTarget {
}
