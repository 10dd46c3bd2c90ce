package unnamed;

/**
 * The type of an enum.
 */
public interface EnumType {
}
