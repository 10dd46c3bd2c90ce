package unnamed;

/**
 * Reads a value of one type from JSON.
 */
public interface Deserializer {
}
