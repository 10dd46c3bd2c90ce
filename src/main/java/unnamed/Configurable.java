package unnamed;

/**
 * Something that takes configuration.
 */
public interface Configurable {
}
