package unnamed;

/**
 * The provider tried second, where it is available.
 */
public final class SecondaryProvider {
    /** Not available on this device. */
    static boolean isAvailable() {
        return false;
    }
}
