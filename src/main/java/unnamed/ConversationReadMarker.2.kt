package unnamed

import androidx.lifecycle.LiveData

class ConversationReadMarker(
    private val conversationsInfoRepository: ConversationRepository,
    private val conversationsSessionDataRepository: ConversationDataSource
) {
    fun markAsRead(conversationId: Long): LiveData<Resource<kotlin.Unit>> {
        return TaskResultFetcher.fetchInBackground {
            val result = conversationsInfoRepository.markAsRead(conversationId)
            // The cached unread flag is cleared only after the repository reports success; an
            // uncached id changes nothing.
            if (result.status == Resource.ResourceStatus.SUCCESS) {
                conversationsSessionDataRepository.getConversationInfos()
                    ?.firstOrNull { it.conversationInfoId == conversationId }
                    ?.setUnread(false)
            }
            result
        }
    }
}
