package unnamed;

/**
 * A stream of samples of one track.
 */
public interface SampleSource {
}
