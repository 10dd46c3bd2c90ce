package unnamed;

/**
 * The copying step of a sample copy; Failure when it fails.
 */
public final class CopyStep {
    private CopyStep() {
    }

    public static class Failure extends java.io.IOException {
    }
}
