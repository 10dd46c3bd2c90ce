package unnamed;

/**
 * An optional feature, used where the device supports it.
 */
public final class OptionalFeatureOne {
    /** No device here calls for it. */
    static boolean isSupported() {
        return false;
    }
}
