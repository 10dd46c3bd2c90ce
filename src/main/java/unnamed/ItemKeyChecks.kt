package unnamed

/**
 * Checks of types.
 */
object ItemKeyChecks {
    /** Whether the type hashes by identity, as error types do; there are none here. */
    fun usesIdentityHash(key: AbstractItemKey): Boolean = false
}
