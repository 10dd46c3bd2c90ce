/*
 * Holds a source provider and a reference lookup for the repository factory. The second
 * constructor builds a default lookup from the two stores plus created defaults, then delegates to
 * the first.
 */
package unnamed;

public final class CompositeProvider implements RepositoryFactory {
    private final SourceProvider source;
    private final ResolvedReferenceLookup store;

    public CompositeProvider(SourceProvider source, ResolvedReferenceLookup store) {
        this.source = source;
        this.store = store;
    }

    public CompositeProvider(SourceProvider source, PrimaryStore br, SecondaryStore locationData) {
        this(source, new DefaultReferenceLookup(br, locationData, LookupDefaults.create()));
    }
}
