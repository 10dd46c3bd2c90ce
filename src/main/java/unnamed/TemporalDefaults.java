package unnamed;

/**
 * What a date answers by default: no query has an answer.
 */
public abstract class TemporalDefaults {
    public Object query(QuerySpec query) {
        return null;
    }
}
