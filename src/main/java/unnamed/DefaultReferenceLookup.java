/*
 * Resolves a symbol type by asking the primary store first and the secondary store only when the
 * primary store returns null.
 */
package unnamed;

/**
 * Looks a reference up in the primary store, then in the secondary one.
 */
final class DefaultReferenceLookup implements ResolvedReferenceLookup {
    private final PrimaryStore primary;
    private final SecondaryStore secondary;
    private final LookupDefaults defaults;

    DefaultReferenceLookup(PrimaryStore primary, SecondaryStore secondary, LookupDefaults defaults) {
        this.primary = primary;
        this.secondary = secondary;
        this.defaults = defaults;
    }

    @Override
    public ResolvedReference lookup(String symbolType) {
        // A non-null primary result wins, so the secondary store is not asked. When both stores
        // miss, the secondary store's null is returned.
        ResolvedReference reference = primary.find(symbolType);
        return reference != null ? reference : secondary.find(symbolType);
    }
}
