package unnamed;

/**
 * Listens to a player's events; a is the moment an event happened.
 */
public interface AnalyticsListener {
    final class a {
    }
}
