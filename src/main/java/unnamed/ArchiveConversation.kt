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
            conversationsSessionDataRepository.setArchivedByPatient(conversationId, true)
        }
        result
    }
}

/** Sets the session's copy of a conversation archived or not and hands the list on anew. */
fun ConversationDataSource.setArchivedByPatient(conversationId: Long, archived: Boolean) {
    val conversations = getConversationsValue() as List<ConversationListItem>? ?: emptyList()
    conversations.filterIsInstance<ConversationInfo>().firstOrNull { it.conversationId == conversationId }?.archivedByPatient = archived
    setConversations(conversations.toList())
}
