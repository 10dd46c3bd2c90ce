package unnamed;

/**
 * A limit of concurrent streams of one camera.
 */
public interface CameraStreamLimit {
    int getMaxStreams();
}
