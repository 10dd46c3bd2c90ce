/*
 * Reads once, at construction, whether ToggleFeature is enabled, and keeps reporting that fixed
 * value.
 */
package unnamed;

public class FeatureToggle {
    private final boolean enabled;

    public FeatureToggle(FeatureLookup lookup) {
        this.enabled = lookup.isEnabled(ToggleFeature.class);
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
