package unnamed;

/**
 * Visits the nodes of a document: enter on the way down, leave on the way back.
 */
public interface ElementVisitor {
    void enter(AttributeHolder attrs, int indentLevel);

    void leave(AttributeHolder attrs, int indentLevel);
}
