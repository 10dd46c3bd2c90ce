/*
 * Loads an attachment's bytes in the background as LiveData, serving session-cached data first and
 * otherwise downloading and caching successful results.
 */
package unnamed

import androidx.lifecycle.LiveData

class AttachmentRepositoryWrapper(
    private val conversationsInfoRepository: ConversationRepository,
    private val conversationsSessionDataRepository: ConversationDataSource
) {

    fun loadAttachment(attachment: ConversationAttachment): LiveData<Resource<ByteArray>> {
        return fetchInBackground {
            // Reuse previously fetched data if it is already cached.
            val cachedData = conversationsSessionDataRepository.getAttachment(attachment.attachmentId)
            if (cachedData != null) {
                return@fetchInBackground Resource.success(cachedData)
            }

            val hasAttachmentSession = attachment.hasAttachmentSession

            // Uncached attachments that have an attachment session are not downloaded here; they
            // yield an UNKNOWN error.
            if (hasAttachmentSession) {
                return@fetchInBackground Resource.error(ErrorType.UNKNOWN.code, null)
            }

            val attachmentSource = conversationsInfoRepository.downloadAttachment(attachment)

            // Only a successful download with non-null data is cached; a failure or a null payload
            // is returned unchanged.
            if (attachmentSource.status == Resource.ResourceStatus.SUCCESS) {
                attachmentSource.data?.let {
                    conversationsSessionDataRepository.putAttachment(attachment.attachmentId, it)
                    return@fetchInBackground Resource.success(it)
                }
            }
            attachmentSource
        }
    }
}
