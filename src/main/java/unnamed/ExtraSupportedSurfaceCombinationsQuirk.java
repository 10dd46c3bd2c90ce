package unnamed;

/**
 * A camera quirk of some devices; DeviceQuirksLoader loads it when g finds one.
 */
final class ExtraSupportedSurfaceCombinationsQuirk {
    /** The devices with this quirk are not known here. */
    static boolean g() {
        return false;
    }
}
