package unnamed;

/**
 * A property as a delegate sees it.
 */
public interface KPropertyArray {
}
