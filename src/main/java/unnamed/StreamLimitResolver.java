package unnamed;

/**
 * Resolves the number of concurrent streams supported by a camera. A global override takes
 * precedence, then a camera-specific limit; otherwise 3 is used.
 */
public class StreamLimitResolver {
  private static final int DEFAULT_MAX_CONCURRENT_STREAMS = 3;

  public int resolveMaxStreams(String cameraCode, CameraCharacteristicsWrapper characteristics) {
    // A global override wins over any camera-specific limit and is returned unchecked.
    StreamLimitOverride maxConcurrentStreamsOverride =
        (StreamLimitOverride) GlobalOverrides.get(StreamLimitOverride.class);
    if (maxConcurrentStreamsOverride != null) {
      return maxConcurrentStreamsOverride.getMaxStreams();
    }

    CameraStreamLimit max =
        (CameraStreamLimit) CameraOverrides.forCamera(cameraCode, characteristics).get(CameraStreamLimit.class);

    // No camera-specific limit falls back to 3.
    if (max != null) {
      return max.getMaxStreams();
    } else {
      return DEFAULT_MAX_CONCURRENT_STREAMS;
    }
  }
}
