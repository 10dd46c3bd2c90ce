package unnamed

/**
 * How nullable a Java type is taken to be.
 */
enum class NullabilityQualifier {
    NULLABLE,
    NOT_NULL,
    FORCE_FLEXIBILITY
}
