package unnamed;

/**
 * What a source yields.
 */
public interface SourceResult {
}
