package unnamed;

/**
 * The input frames are read from.
 */
public interface FrameInput {
}
