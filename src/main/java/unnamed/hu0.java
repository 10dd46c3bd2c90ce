package unnamed;

/**
 * A data source whose reads fail with a.
 */
public final class hu0 {
    private hu0() {
    }

    public static class a extends java.io.IOException {
    }
}
