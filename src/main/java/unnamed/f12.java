package unnamed;

/**
 * A camera quirk of some devices; FeatureProviders loads it when g finds one.
 */
final class f12 {
    /** The devices with this quirk are not known here. */
    static boolean g() {
        return false;
    }
}
