package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The nodes under a tree node.
 */
public final class Traversal {
    private Traversal() {
    }

    /** The node's children, or with recursive all the nodes under it, depth first. */
    public static Iterable childrenOf(boolean recursive, TreeNode node) {
        if (!recursive) {
            return node.getChildren();
        }
        List<TreeNode> all = new ArrayList<>();
        for (TreeNode child : node.getChildren()) {
            all.add(child);
            for (Object grandChild : childrenOf(true, child)) {
                all.add((TreeNode) grandChild);
            }
        }
        return all;
    }
}
