package unnamed;

/**
 * A value that a ValueWrapper gives.
 */
public interface Value {
}
