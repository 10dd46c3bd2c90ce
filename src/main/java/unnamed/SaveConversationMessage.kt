package unnamed

/** Keeps what the patient typed in a conversation as its draft. */
class SaveConversationMessage(private val conversationUserDataRepository: ConversationUserDataRepository) {
    fun execute(conversationId: Long, text: String) = conversationUserDataRepository.saveDraft(conversationId, text)
}
