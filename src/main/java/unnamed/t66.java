package unnamed;

/**
 * A camera quirk of some devices; FeatureProviders loads it when a finds one.
 */
final class t66 {
    /** The devices with this quirk are not known here. */
    static boolean a() {
        return false;
    }
}
