package unnamed;

/**
 * A field of a date: whether it is date based and whether a date supports it.
 */
public interface FieldSpec {
    boolean isDateBased();

    boolean isSupportedBy(TemporalInfo temporal);
}
