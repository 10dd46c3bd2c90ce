package unnamed

/**
 * The send state of a conversation message. Local placeholders start as LOADING and become SUCCESS
 * or ERROR; messages from the server are always SUCCESS. ConversationMessage parcels it by name.
 */
enum class MessageStatus {
    LOADING,
    SUCCESS,
    ERROR,
}
