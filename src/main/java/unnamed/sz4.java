package unnamed;

/**
 * A data source whose reads fail with a.
 */
public final class sz4 {
    private sz4() {
    }

    public static class a extends java.io.IOException {
    }
}
