/*
 * Singleton holder of switch flags. The instance passes a SwitchFlagsImpl supplier through
 * Providers.memoize, and isEnabled reads the enabled flag from whatever getFlags returns.
 */
package unnamed;

public final class SwitchGate implements FlagSupplier {
    private static final SwitchGate INSTANCE = new SwitchGate();
    private final FlagSupplier delegate;

    public SwitchGate() {
        FlagSupplier supplier = Providers.ofInstance(new SwitchFlagsImpl());
        delegate = Providers.memoize(supplier);
    }

    @Override
    public final SwitchFlags getFlags() {
        return (SwitchFlags) delegate.getFlags();
    }

    public static boolean isEnabled() {
        SwitchFlags flags = INSTANCE.getFlags();
        return flags.enabled();
    }
}
