package unnamed;

/**
 * One of the interfaces BaseComposite joins; it adds no members.
 */
public interface Composition {
}
