package unnamed;

/**
 * The fields of a message that its type does not know; m prints them.
 */
public interface UnknownFieldSet {
    void m(StringBuilder builder, int indent);
}
