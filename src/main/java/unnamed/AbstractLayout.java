package unnamed;

/**
 * Base of a layout.
 */
public abstract class AbstractLayout {
}
