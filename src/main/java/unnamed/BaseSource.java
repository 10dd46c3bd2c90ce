package unnamed;

/**
 * A source.
 */
public interface BaseSource {
}
