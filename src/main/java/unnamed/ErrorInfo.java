package unnamed;

/**
 * What is told of an error.
 */
public interface ErrorInfo {
}
