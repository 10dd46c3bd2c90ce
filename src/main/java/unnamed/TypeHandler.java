package unnamed;

/**
 * Handles the type information of a type.
 */
public interface TypeHandler {
}
