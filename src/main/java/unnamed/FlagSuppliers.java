package unnamed;

/**
 * Providers of a fixed set of switches.
 */
public final class FlagSuppliers {
    private FlagSuppliers() {
    }

    public static FlagsProvider singletonOf(Flags flags) {
        return () -> flags;
    }

    /** Takes the provider's switches on the first get and keeps them. */
    public static FlagsProvider lazyOf(FlagsProvider provider) {
        Providers.Memo memo = Providers.memoize((ValueSupplier) provider::get);
        return () -> (Flags) memo.get();
    }
}
