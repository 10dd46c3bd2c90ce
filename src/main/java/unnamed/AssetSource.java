package unnamed;

/**
 * Reads bytes of an app asset.
 */
public final class AssetSource {
    private AssetSource() {
    }

    public static class SourceException extends java.io.IOException {
    }
}
