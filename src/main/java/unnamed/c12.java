package unnamed;

/**
 * A camera quirk of some devices; FeatureProviders loads it when c finds one.
 */
final class c12 {
    /** The devices with this quirk are not known here. */
    static boolean c() {
        return false;
    }
}
