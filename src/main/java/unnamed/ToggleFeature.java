package unnamed;

/**
 * The feature that FeatureToggle follows.
 */
public final class ToggleFeature {
}
