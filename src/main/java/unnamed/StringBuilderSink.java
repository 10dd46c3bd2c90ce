/*
 * Element visitor that, on enter, passes its StringBuilder, the attributes and the indent level to
 * Element.d0. On leave it falls back to ElementVisitorDefaults.
 */
package unnamed;

public final class StringBuilderSink implements ElementVisitor {
    public final StringBuilder sb;

    public StringBuilderSink(StringBuilder sb) {
        this.sb = sb;
    }

    @Override
    public final void enter(AttributeHolder attrs, int indentLevel) {
        Element.d0(this.sb, attrs, indentLevel);
    }

    @Override
    public void leave(AttributeHolder attrs, int indentLevel) {
        ElementVisitorDefaults.leave(this, attrs, indentLevel);
    }
}
