package unnamed;

/**
 * An element of a document.
 */
public final class Element {
    private Element() {
    }

    /** Appends the node's text to the builder. */
    public static void d0(StringBuilder sb, AttributeHolder attrs, int indentLevel) {
        sb.append(attrs);
    }
}
