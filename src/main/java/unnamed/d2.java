package unnamed;

/**
 * The extractors of a container format.
 */
public final class d2 {
    private d2() {
    }

    public static Extractor[] c() {
        return new Extractor[0];
    }
}
