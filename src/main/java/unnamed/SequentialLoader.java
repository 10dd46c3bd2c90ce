package unnamed;

/**
 * Loads media one piece after another.
 */
public interface SequentialLoader {
    interface Callback {
    }
}
