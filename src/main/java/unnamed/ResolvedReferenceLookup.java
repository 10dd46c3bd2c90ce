/*
 * Looks up a ResolvedReference for a given symbol type string.
 */
package unnamed;

public interface ResolvedReferenceLookup {
    public ResolvedReference lookup(String symbolType) ;
}
