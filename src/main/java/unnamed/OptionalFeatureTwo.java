package unnamed;

/**
 * A second optional feature, used where the device supports it.
 */
public final class OptionalFeatureTwo {
    /** No device here calls for it. */
    static boolean isSupported() {
        return false;
    }
}
