package unnamed;

/**
 * Adjusts a date.
 */
public interface Adjuster {
}
