package unnamed;

/**
 * A limit of concurrent streams set for every camera.
 */
public interface StreamLimitOverride {
    int getMaxStreams();
}
