package unnamed;

/**
 * The switches and limit that FeatureToggles reads.
 */
public interface FeatureToggleFlags {
    boolean compiled();

    boolean enabled();

    boolean active();

    boolean allowed();

    long limit();
}
