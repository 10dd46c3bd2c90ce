package unnamed;

/**
 * Matches another matcher's item.
 */
public interface Matcher2 {
    boolean matches(Matcher2 item);
}
