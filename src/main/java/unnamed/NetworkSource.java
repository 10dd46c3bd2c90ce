package unnamed;

/**
 * Reads bytes from the network.
 */
public final class NetworkSource {
    private NetworkSource() {
    }

    public static class SourceException extends java.io.IOException {
    }
}
