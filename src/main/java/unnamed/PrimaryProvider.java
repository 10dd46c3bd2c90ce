package unnamed;

/**
 * The provider tried first, where it is available.
 */
public final class PrimaryProvider {
    /** Not available on this device. */
    static boolean isAvailable() {
        return false;
    }
}
