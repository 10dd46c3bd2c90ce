package unnamed;

/**
 * What the platform probe found.
 */
final class PlatformState {
    static int value;

    private PlatformState() {
    }
}
