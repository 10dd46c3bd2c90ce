package unnamed;

/**
 * A data source whose reads fail with a.
 */
public final class pe6 {
    private pe6() {
    }

    public static class a extends java.io.IOException {
    }
}
