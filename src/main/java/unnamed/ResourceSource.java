package unnamed;

/**
 * Reads bytes of a raw resource.
 */
public final class ResourceSource {
    private ResourceSource() {
    }

    public static class SourceException extends java.io.IOException {
    }
}
