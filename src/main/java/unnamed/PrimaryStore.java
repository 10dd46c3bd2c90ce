package unnamed;

/**
 * The store of references asked first.
 */
public interface PrimaryStore {
    ResolvedReference find(String symbolType);
}
