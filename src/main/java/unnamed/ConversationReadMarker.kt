package unnamed

import androidx.lifecycle.LiveData

class ConversationReadMarker constructor(private val conversationsInfoRepository: ConversationRepository,
                                         private val conversationsSessionDataRepository: ConversationDataSource)
{
    /**
     * The local conversation is marked read only after the fetch succeeds; a missing list or id is
     * skipped. The fetch result is returned either way.
     */
    fun markAsRead(conversationId: Long): LiveData<out Resource<*>> {
        return fetchInBackground {
            // Fetching the details marks the conversation as seen on the server.
            val resource = conversationsInfoRepository.getConversationDetails(conversationId)
            if (resource.status == Resource.ResourceStatus.SUCCESS) {
                conversationsSessionDataRepository.resetUnread(conversationId)
            }
            resource
        }
    }
}
