package unnamed;

/**
 * A protocol message: defaultInstance is its type's message with every field unset.
 */
public interface ProtoMessage {
    ProtoMessage defaultInstance();
}
