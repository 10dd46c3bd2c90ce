package unnamed

import androidx.lifecycle.LiveData

class ConversationReadMarker constructor(private val conversationsInfoRepository: ConversationRepository,
                                         private val conversationsSessionDataRepository: ConversationDataSource)
{
    /**
     * The local conversation is marked read and back in the list only after the server has put it
     * back; a missing list or id is skipped. The server's result is returned either way.
     */
    fun markAsRead(conversationId: Long): LiveData<out Resource<*>> {
        return fetchInBackground {
            val resource = conversationsInfoRepository.markAsRead(conversationId)
            if (resource.status == Resource.ResourceStatus.SUCCESS) {
                conversationsSessionDataRepository.resetUnread(conversationId)
                conversationsSessionDataRepository.setArchivedByPatient(conversationId, false)
            }
            resource
        }
    }
}
