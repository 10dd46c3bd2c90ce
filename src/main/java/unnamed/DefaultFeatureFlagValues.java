/*
 * Each of the four getters returns a constant false and reads no state or input, so any caller
 * handed this implementation sees every flag off on every call.
 */
package unnamed;

/**
 * The four feature switches at their defaults: off.
 */
public final class DefaultFeatureFlagValues implements FeatureFlagValues {
    @Override
    public boolean isFirstFlagEnabled() {
        return false;
    }

    @Override
    public boolean isSecondFlagEnabled() {
        return false;
    }

    @Override
    public boolean isThirdFlagEnabled() {
        return false;
    }

    @Override
    public boolean isFourthFlagEnabled() {
        return false;
    }
}
