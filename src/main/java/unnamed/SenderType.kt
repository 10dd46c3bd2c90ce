package unnamed

/**
 * Who sent a conversation message. id is the server's senderTypeId. ConversationMessage parcels
 * the constant by name, not by id.
 */
enum class SenderType(private val id: Int) {
    PATIENT(1),
    PRACTITIONER(2);

    companion object {
        /**
         * An unknown id gives null, not an exception.
         */
        fun fromId(id: Int): SenderType? {
            return entries.firstOrNull { it.id == id }
        }
    }
}
