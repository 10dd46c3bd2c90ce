/*
 * Extends BaseSource with one accessor that returns the source's SourceResult.
 */
package unnamed;

public interface SingleResultSource extends BaseSource {
    SourceResult getResult();
}
