package unnamed;

/**
 * Holds something.
 */
public interface Holder {
}
