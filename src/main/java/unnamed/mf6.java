package unnamed;

/**
 * The fields of a message that its type does not know; m prints them.
 */
public interface mf6 {
    void m(StringBuilder builder, int indent);
}
