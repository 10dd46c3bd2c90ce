package unnamed;

/**
 * Gives deserializers for the types it knows.
 */
public interface DeserializerSource {
}
