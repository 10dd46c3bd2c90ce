/*
 * Sealed base for item keys whose subclasses supply every property and the mode switch. Equality
 * compares only the active flag and the schedule (through ScheduleEquality), while the hash mixes
 * identifier, items and active flag and is cached on the instance after its first computation.
 */
package unnamed

sealed class AbstractItemKey : Projectable, ItemKeyMarker {
    abstract val source: ItemSource
    abstract val items: List<Any>
    abstract val scheduledTime: BaseSessionBuilder
    abstract val identifier: ItemIdentifier
    abstract val isActive: Boolean
    abstract fun withMode(mode: ItemMode): AbstractItemKey
    abstract val owner: MemberScope

    private var cachedHashCode: Int = 0

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AbstractItemKey) return false

        // Identifier, items, source and owner take no part in this comparison.
        return isActive == other.isActive &&
               ScheduleEquality.areEqual(scheduledTime, other.scheduledTime)
    }

    final override fun hashCode(): Int {
        // Zero doubles as the "not yet computed" marker, so a key whose computed hash is 0
        // recomputes it on every call.
        if (cachedHashCode != 0) return cachedHashCode
        cachedHashCode = computeHashCode()
        return cachedHashCode
    }

    private fun computeHashCode(): Int {
        // Keys flagged here fall back to the identity hash
        if (ItemKeyChecks.usesIdentityHash(this)) return super.hashCode()
        var result = identifier.hashCode()
        result = 31 * result + items.hashCode()
        // The active flag adds 1 or 0, so two keys differing only in that flag hash one apart.
        result = 31 * result + (if (isActive) 1 else 0)
        return result
    }

    override fun toProjection(): Projection = Projections.of(source)
}
