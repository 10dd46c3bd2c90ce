package unnamed

import org.jsoup.nodes.Node
import org.jsoup.select.NodeVisitor

/**
 * Walks the body of a message converted to HTML. What the original handler changed is not in the
 * code; the markup is kept as parsed.
 */
class BodyNodeHandler : NodeVisitor {
    override fun head(node: Node, depth: Int) = Unit
}
