package unnamed;

/**
 * Follows running tasks.
 */
public interface TaskMonitor {
}
