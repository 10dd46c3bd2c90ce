package unnamed

/**
 * Where a member can be seen from.
 */
enum class Visibilities {
    PUBLIC,
    PROTECTED,
    PRIVATE
}
