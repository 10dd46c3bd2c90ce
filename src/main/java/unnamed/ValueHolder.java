package unnamed;

/**
 * An implementation of {@link ValueWrapper} that simply holds a value.
 */
public final class ValueHolder implements ValueWrapper {
    private final Value value;

    public ValueHolder(Value value) {
        this.value = value;
    }

    @Override
    public boolean isLoading() {
        // Never loading: the value fixed at construction is returned unchanged.
        return false;
    }

    @Override
    public Value getValue() {
        return value;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
