package unnamed;

/**
 * Walks a graph of nodes; Children gives the neighbours of a node.
 */
public final class NodeWalker {
    private NodeWalker() {
    }

    public interface Children {
        Iterable children(Object node);
    }
}
