package unnamed;

/**
 * Reads bytes of a file.
 */
public final class FileSource {
    private FileSource() {
    }

    public static class SourceException extends java.io.IOException {
    }
}
