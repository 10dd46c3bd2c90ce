package unnamed;

/**
 * A node of a document, with its attributes.
 */
public interface AttributeHolder {
}
