package unnamed;

/**
 * A reference resolved to its id and name.
 */
public interface ResolvedReference {
    Integer getId();

    String getName();
}
