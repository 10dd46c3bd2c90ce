package unnamed;

/**
 * Matches another matcher's item.
 */
public interface ItemMatcher {
    boolean matches(ItemMatcher item);
}
