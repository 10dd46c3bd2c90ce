package unnamed;

/**
 * Tells whether a feature is on.
 */
public interface FeatureLookup {
    boolean isEnabled(Class feature);
}
