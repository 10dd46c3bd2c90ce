package unnamed;

/**
 * A data source whose reads fail with a.
 */
public final class iq {
    private iq() {
    }

    public static class a extends java.io.IOException {
    }
}
