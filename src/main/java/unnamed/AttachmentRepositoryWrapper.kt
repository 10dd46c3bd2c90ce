package unnamed

import androidx.lifecycle.LiveData

class AttachmentRepositoryWrapper(
    private val conversationsInfoRepository: ConversationRepository,
    private val conversationsSessionDataRepository: ConversationDataSource
) {

    fun loadAttachment(attachment: ConversationAttachment): LiveData<Resource<ByteArray>> {
        return toLiveData {
            // Reuse previously fetched data if it is already cached.
            val cachedData = conversationsSessionDataRepository.getAttachmentData(attachment.attachmentId)
            if (cachedData != null) {
                return@toLiveData Resource.success(cachedData)
            }

            val hasAttachmentSession = attachment.hasAttachmentSession

            // An attachment with a session is reported as failure without fetching or caching.
            if (hasAttachmentSession) {
                return@toLiveData Resource.failure()
            }

            val attachmentSource = conversationsInfoRepository.fetchAttachment(attachment)

            // Only a success with non-null data is cached; any other result, including success
            // without data, is returned unchanged.
            if (attachmentSource.status == Resource.ResourceStatus.SUCCESS) {
                attachmentSource.data?.let {
                    conversationsSessionDataRepository.storeAttachmentData(attachment.attachmentId, it)
                    return@toLiveData Resource.success(it)
                }
            }
            attachmentSource
        }
    }
}
