package unnamed

/**
 * Whether a member can be overridden.
 */
enum class Modality {
    FINAL,
    OPEN,
    ABSTRACT
}
