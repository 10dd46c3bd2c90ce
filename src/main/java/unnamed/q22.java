package unnamed;

/**
 * A data source whose reads fail with b.
 */
public final class q22 {
    private q22() {
    }

    public static class b extends java.io.IOException {
    }
}
