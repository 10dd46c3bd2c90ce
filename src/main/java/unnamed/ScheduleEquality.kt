package unnamed

/**
 * Equality of unwrapped types: here, the same instance.
 */
object ScheduleEquality {
    fun areEqual(first: BaseSessionBuilder, second: BaseSessionBuilder): Boolean = first === second
}
