package unnamed

/** Drops the session's conversations and messages, so they are loaded anew at the next login. */
class ClearConversationSessionData(private val conversationsSessionDataRepository: ConversationDataSource) {
    fun clear() = conversationsSessionDataRepository.clearAll()
}
