package unnamed;

/**
 * Takes a Long.
 */
public interface wm6 {
    void a(Long value);
}
