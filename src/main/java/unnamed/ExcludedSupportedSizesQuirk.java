package unnamed;

/**
 * A camera quirk of some devices; DeviceQuirksLoader loads it when l finds one.
 */
final class ExcludedSupportedSizesQuirk {
    /** The devices with this quirk are not known here. */
    static boolean l() {
        return false;
    }
}
