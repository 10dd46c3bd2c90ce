package unnamed;

/**
 * A timeline of media.
 */
public abstract class Timeline {
}
