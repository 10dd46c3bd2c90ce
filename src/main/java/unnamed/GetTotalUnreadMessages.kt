package unnamed

/** The unread messages of the session's conversations: of the active ones only, or of all. */
class GetTotalUnreadMessages(private val conversationsSessionDataRepository: ConversationDataSource) {
    fun getCount(activeOnly: Boolean): Int =
        if (activeOnly) {
            (conversationsSessionDataRepository.getActiveConversations() as List<ConversationInfo>).sumOf { it.numberOfUnreadMessages }
        } else {
            conversationsSessionDataRepository.getUnreadCount()
        }
}
