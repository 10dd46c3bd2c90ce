package unnamed;

/**
 * What a visitor does by default on leaving a node: nothing.
 */
public final class ElementVisitorDefaults {
    private ElementVisitorDefaults() {
    }

    public static void leave(ElementVisitor visitor, AttributeHolder attrs, int indentLevel) {
    }
}
