/*
 * Singleton gateway to feature flags. The instance passes a FeatureFlagsImpl supplier through
 * Providers.memoize, and each static accessor reads one flag from the flags object returned by
 * getFlags.
 */
package unnamed;

public final class FeatureToggles implements FlagSupplier {
    private static final FeatureToggles INSTANCE = new FeatureToggles();
    private final FlagSupplier delegate;

    public FeatureToggles() {
        FlagSupplier supplier = Providers.ofInstance(new FeatureFlagsImpl());
        delegate = Providers.memoize(supplier);
    }

    public static boolean initialize() {
        // compiled() is called only for its effect; initialize returns true whatever that flag
        // holds.
        INSTANCE.getFlags().compiled();
        return true;
    }

    public static boolean isEnabled() {
        return INSTANCE.getFlags().enabled();
    }

    public static boolean isActive() {
        return INSTANCE.getFlags().active();
    }

    public static boolean isAllowed() {
        return INSTANCE.getFlags().allowed();
    }

    public static long getLimit() {
        return INSTANCE.getFlags().limit();
    }

    @Override
    public final FeatureToggleFlags getFlags() {
        return (FeatureToggleFlags) delegate.getFlags();
    }
}
