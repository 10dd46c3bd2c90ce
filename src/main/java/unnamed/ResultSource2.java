package unnamed;

/**
 * Source that also yields a single SourceResult through getResult.
 */
public interface ResultSource2 extends BaseSource {
    SourceResult getResult();
}
