package unnamed;

/**
 * The parsing step of a sample copy; Failure when it fails.
 */
public final class ParseStep {
    private ParseStep() {
    }

    public static class Failure extends java.io.IOException {
    }
}
