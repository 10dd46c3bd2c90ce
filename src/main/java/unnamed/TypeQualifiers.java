package unnamed;

/**
 * How a Java type is to be read: its nullability and mutability.
 */
public final class TypeQualifiers {
}
