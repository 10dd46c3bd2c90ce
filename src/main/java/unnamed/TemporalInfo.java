package unnamed;

/**
 * A date: which fields it supports, how it adjusts a temporal, what it answers to a query.
 */
public interface TemporalInfo {
    boolean isSupported(FieldSpec field);

    AdjustableTemporal adjustInto(AdjustableTemporal temporal);

    Object query(QuerySpec query);
}
