package unnamed;

/**
 * Tells which chars match.
 */
public abstract class CharMatcher {
    public abstract boolean matches(char c);
}
