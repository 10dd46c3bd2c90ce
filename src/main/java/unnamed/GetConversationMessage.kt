package unnamed

/** The draft the patient left in a conversation, if any. */
class GetConversationMessage(private val conversationUserDataRepository: ConversationUserDataRepository) {
    fun execute(conversationId: Long): String? = conversationUserDataRepository.getDraft(conversationId)
}
