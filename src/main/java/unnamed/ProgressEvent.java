package unnamed;

/**
 * An event telling of progress.
 */
public interface ProgressEvent {
}
