package unnamed;

/**
 * The switch at its default: off.
 */
public final class SwitchFlagsImpl implements SwitchFlags {
    @Override
    public boolean enabled() {
        return false;
    }
}
