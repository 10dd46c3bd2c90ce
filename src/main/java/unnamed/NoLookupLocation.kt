package unnamed

/**
 * Where a member lookup comes from, when no source location is tracked.
 */
enum class NoLookupLocation {
    FROM_REFLECTION,
    WHEN_FIND_BY_FQNAME
}
