package unnamed;

/**
 * A camera quirk of some devices; FeatureProviders loads it when b finds one.
 */
final class t54 {
    /** The devices with this quirk are not known here. */
    static boolean b() {
        return false;
    }
}
