package unnamed;

/**
 * A query of a date.
 */
public interface QuerySpec {
}
