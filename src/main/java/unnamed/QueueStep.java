package unnamed;

/**
 * The queueing step of a sample copy; Failure when it fails.
 */
public final class QueueStep {
    private QueueStep() {
    }

    public static class Failure extends java.io.IOException {
    }
}
