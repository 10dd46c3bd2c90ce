package unnamed

import androidx.lifecycle.LiveData

class ConversationReadMarker constructor(private val conversationsInfoRepository: ConversationRepository,
                                         private val conversationsSessionDataRepository: ConversationDataSource)
{
    /**
     * The local conversation is marked read only after the fetch succeeds; a missing list or id is
     * skipped. The fetch result is returned either way.
     */
    fun markRead(conversationId: Long): LiveData<Resource<*>> {
        return TaskResultFetcher.fetch {
            val resource = conversationsInfoRepository.fetchConversation(conversationId)
            if (resource.status == Resource.ResourceStatus.SUCCESS) {
                conversationsSessionDataRepository.conversations()
                    ?.firstOrNull { it.id == conversationId }
                    ?.setRead(true)
            }
            resource
        }
    }
}
