package unnamed;

/**
 * A camera quirk of some devices; DeviceQuirksLoader loads it when a finds one.
 */
final class FlashAvailabilityBufferUnderflowQuirk {
    /** The devices with this quirk are not known here. */
    static boolean a() {
        return false;
    }
}
