package unnamed;

import java.util.List;

/**
 * A node of a tree, with its children.
 */
public interface TreeNode {
    List<TreeNode> getChildren();
}
