package unnamed;

/**
 * Takes a Long.
 */
public interface NullableLongConsumer {
    void a(Long value);
}
