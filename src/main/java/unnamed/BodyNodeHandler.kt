package unnamed

import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode
import org.jsoup.select.NodeVisitor

/**
 * Drops the blank text between the renamed list tags, which Html would show as empty lines. Text
 * inside a list item is kept as it is.
 */
class BodyNodeHandler : NodeVisitor {
    private val listTags = setOf("unordered", "ordered")

    override fun head(node: Node, depth: Int) {
    }

    override fun tail(node: Node, depth: Int) {
        if (node is TextNode && node.isBlank && node.parent()?.nodeName() in listTags) {
            node.remove()
        }
    }
}
