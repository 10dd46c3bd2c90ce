package unnamed;

/**
 * The store of references asked when the first has none.
 */
public interface SecondaryStore {
    ResolvedReference find(String symbolType);
}
