package unnamed;

/**
 * The extractors of a stream format.
 */
public final class StreamExtractor {
    private StreamExtractor() {
    }

    public static Extractor[] newExtractors() {
        return new Extractor[0];
    }
}
