package unnamed;

/**
 * Something keyed by a class.
 */
public interface ClassKeyed {
}
