package unnamed;

/**
 * The extractors of a container format.
 */
public final class ContainerExtractors {
    private ContainerExtractors() {
    }

    public static Extractor[] c() {
        return new Extractor[0];
    }
}
