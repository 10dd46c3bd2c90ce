package unnamed;

/**
 * A camera quirk of some devices; DeviceQuirksLoader loads it when c finds one.
 */
final class ExtraCroppingQuirk {
    /** The devices with this quirk are not known here. */
    static boolean c() {
        return false;
    }
}
