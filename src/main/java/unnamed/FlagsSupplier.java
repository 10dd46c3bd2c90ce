package unnamed;

/**
 * Supplies the switches at their defaults.
 */
public final class FlagsSupplier implements ValueSupplier {
    @Override
    public Object get() {
        return new FlagsFactory();
    }
}
