package unnamed

/** True when the list says a conversation has messages the patient has not read. */
class ConversationHasNewMessages(private val conversationsSessionDataRepository: ConversationDataSource) {
    fun execute(conversationId: Long): Boolean =
        (conversationsSessionDataRepository.getConversationList() as List<ConversationInfo>?)
            ?.firstOrNull { it.conversationId == conversationId }?.let { it.numberOfUnreadMessages > 0 } ?: false
}
