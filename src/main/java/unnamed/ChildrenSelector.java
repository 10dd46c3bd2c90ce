/*
 * Supplies a node's children to NodeWalker by delegating to Traversal.childrenOf, with the
 * recursive flag fixed at construction.
 */
package unnamed;

class ChildrenSelector implements NodeWalker.Children {

    private final boolean recursive;

    public ChildrenSelector(boolean recursive) {
        this.recursive = recursive;
    }

    @Override
    public Iterable children(Object obj) {
        TreeNode node = (TreeNode) obj;
        return Traversal.childrenOf(this.recursive, node);
    }
}
