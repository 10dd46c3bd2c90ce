package unnamed;

/**
 * The built-in fields of a date.
 */
public enum DateTimeField implements FieldSpec {
    EPOCH_DAY;

    @Override
    public boolean isDateBased() {
        return true;
    }

    @Override
    public boolean isSupportedBy(TemporalInfo temporal) {
        return temporal.isSupported(this);
    }
}
