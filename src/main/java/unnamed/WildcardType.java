package unnamed;

/**
 * A wildcard type argument.
 */
public interface WildcardType {
}
