package unnamed;

/**
 * A camera quirk of some devices; DeviceQuirksLoader loads it when b finds one.
 */
final class RepeatingStreamConstraintForVideoRecordingQuirk {
    /** The devices with this quirk are not known here. */
    static boolean b() {
        return false;
    }
}
