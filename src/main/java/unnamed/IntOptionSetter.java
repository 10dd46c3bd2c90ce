package unnamed;

/**
 * Adds an int position setter to ProtobufList, returning this type.
 */
public interface IntOptionSetter extends ProtobufList {
    IntOptionSetter withPosition(int i);
}
