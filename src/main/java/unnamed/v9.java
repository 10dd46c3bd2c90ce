package unnamed;

/**
 * Listens to a player's events; a is the moment an event happened.
 */
public interface v9 {
    final class a {
    }
}
