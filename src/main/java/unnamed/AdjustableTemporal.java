package unnamed;

/**
 * A date-time whose fields can be set.
 */
public interface AdjustableTemporal {
    AdjustableTemporal with(FieldSpec field, long value);
}
