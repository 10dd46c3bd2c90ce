package unnamed;

/**
 * A node of a linked list that can take itself out.
 */
public abstract class LinkedNode {
    public abstract boolean remove();
}
