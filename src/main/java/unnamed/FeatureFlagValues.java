/*
 * Four boolean switches, each read through its own getter.
 */
package unnamed;

/**
 * Four feature switches.
 */
public interface FeatureFlagValues {
    boolean isFirstFlagEnabled();

    boolean isSecondFlagEnabled();

    boolean isThirdFlagEnabled();

    boolean isFourthFlagEnabled();
}
