package unnamed

/**
 * How the ringing screen was opened: to ring, or from the call notification's accept or decline
 * action.
 */
enum class RingingStartType {
    RINGING,
    ACCEPT_CALL,
    DECLINE_CALL;

    /** Each type has its own PendingIntent request code. */
    fun requestCode(): Int = 100 + ordinal

    companion object {
        /** An unknown name rings. */
        fun fromName(name: String): RingingStartType = entries.firstOrNull { it.name == name } ?: RINGING
    }
}
