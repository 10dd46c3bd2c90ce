package unnamed;

/**
 * The first party of a Callback.
 */
public interface CallbackSource {
}
