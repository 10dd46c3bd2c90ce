package unnamed;

/**
 * A camera quirk of some devices; FeatureProviders loads it when l finds one.
 */
final class px1 {
    /** The devices with this quirk are not known here. */
    static boolean l() {
        return false;
    }
}
