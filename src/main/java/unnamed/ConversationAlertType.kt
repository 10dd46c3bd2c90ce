package unnamed

/** The kind of a conversation-list row; viewType is its adapter view type. */
enum class ConversationAlertType(val viewType: Int) {
    ALERT(1),
    CONVERSATION_INFO(2),
}
