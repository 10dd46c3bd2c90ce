package unnamed;

/**
 * Replaces each item of a list.
 */
public interface ListOperator {
    Object apply(Object item);
}
