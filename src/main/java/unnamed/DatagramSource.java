package unnamed;

/**
 * Reads bytes of UDP datagrams.
 */
public final class DatagramSource {
    private DatagramSource() {
    }

    public static class SourceException extends java.io.IOException {
    }
}
