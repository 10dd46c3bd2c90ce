package unnamed

/**
 * The union of two collections; null stands for an empty one.
 */
fun concat(first: Collection<*>?, second: Collection<*>?): Collection<*>? {
    if (second == null || second.isEmpty()) return first
    if (first == null || first.isEmpty()) return second
    return LinkedHashSet<Any?>(first).apply { addAll(second) }
}

/**
 * The classifier names of all the scopes, or null when one of them can't tell.
 */
fun Iterable<MemberScope>.collectClassifierNames(): Set<Name>? {
    val result = HashSet<Name>()
    for (scope in this) {
        result.addAll(scope.getClassifierNames() ?: return null)
    }
    return result
}
