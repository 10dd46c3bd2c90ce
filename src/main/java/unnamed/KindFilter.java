package unnamed;

/**
 * Which kinds of declarations are wanted.
 */
public interface KindFilter {
}
