/*
 * Offers four boolean flags through static methods that all read one shared instance. Its supplier
 * wraps a DefaultFeatureFlagValues object with Providers.memoize, and get casts whatever that
 * supplier returns to FeatureFlagValues.
 */
package unnamed;

public final class FeatureFlags implements ValueSupplier {
    /**
     * Created when the class loads. The static accessors use only this instance, so any other
     * FeatureFlags object has no effect on them.
     */
    private static final FeatureFlags instance = new FeatureFlags();
    private final ValueSupplier flagsProvider;

    public FeatureFlags() {
        ValueSupplier first = Providers.ofInstance(new DefaultFeatureFlagValues());
        this.flagsProvider = Providers.memoize(first);
    }

    public static boolean isFirstFlagEnabled() {
        return ((FeatureFlagValues) instance.get()).isFirstFlagEnabled();
    }

    public static boolean isSecondFlagEnabled() {
        return ((FeatureFlagValues) instance.get()).isSecondFlagEnabled();
    }

    public static boolean isThirdFlagEnabled() {
        return ((FeatureFlagValues) instance.get()).isThirdFlagEnabled();
    }

    public static boolean isFourthFlagEnabled() {
        return ((FeatureFlagValues) instance.get()).isFourthFlagEnabled();
    }

    @Override
    public final FeatureFlagValues get() {
        return (FeatureFlagValues) this.flagsProvider.get();
    }
}
