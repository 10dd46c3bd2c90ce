package unnamed;

/**
 * The reading step of a sample copy; Failure when it fails.
 */
public final class ReadStep {
    private ReadStep() {
    }

    public static class Failure extends java.io.IOException {
    }
}
