package unnamed;

/**
 * The writing step of a sample copy; Failure when it fails.
 */
public final class WriteStep {
    private WriteStep() {
    }

    public static class Failure extends java.io.IOException {
    }
}
