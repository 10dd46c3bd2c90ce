package unnamed;

/**
 * Where references come from.
 */
public interface SourceProvider {
}
