package unnamed;

/**
 * Adds an int position setter to rf7, returning this type.
 */
public interface IntOptionSetter extends rf7 {
    IntOptionSetter withPosition(int i);
}
