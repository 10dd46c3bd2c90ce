package unnamed

import androidx.lifecycle.LiveData

/** Archives a conversation on the server; the session's copy follows once the server agrees. */
class ArchiveConversation(
    private val conversationsInfoRepository: ConversationRepository,
    private val conversationsSessionDataRepository: ConversationDataSource,
) {
    fun execute(conversationId: Long): LiveData<Resource<Boolean>> = fetchInBackground {
        val result = conversationsInfoRepository.archiveConversation(conversationId)
        if (result.status == Resource.ResourceStatus.SUCCESS) {
            val conversations = conversationsSessionDataRepository.getConversationsValue() as List<ConversationListItem>? ?: emptyList()
            conversations.filterIsInstance<ConversationInfo>().firstOrNull { it.conversationId == conversationId }?.archivedByPatient = true
            conversationsSessionDataRepository.setConversations(conversations.toList())
        }
        result
    }
}
