package unnamed;

/**
 * Extracts the samples of a media container.
 */
public interface Extractor {
}
