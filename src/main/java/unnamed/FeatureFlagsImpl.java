package unnamed;

/**
 * FeatureToggles' switches at their defaults: compiled in, the rest off.
 */
public final class FeatureFlagsImpl implements FeatureToggleFlags {
    @Override
    public boolean compiled() {
        return true;
    }

    @Override
    public boolean enabled() {
        return false;
    }

    @Override
    public boolean active() {
        return false;
    }

    @Override
    public boolean allowed() {
        return false;
    }

    @Override
    public long limit() {
        return 0L;
    }
}
