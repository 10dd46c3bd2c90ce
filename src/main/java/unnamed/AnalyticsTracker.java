package unnamed;

/**
 * Sends analytics events.
 */
public interface AnalyticsTracker {
}
