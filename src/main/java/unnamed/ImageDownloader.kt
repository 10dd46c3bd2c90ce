package unnamed

import androidx.lifecycle.LiveData

/** The size an attachment image is shown at. */
enum class ImageSize { SMALL, MEDIUM, LARGE }

/** The bytes of an image attachment: kept ones first, else downloaded and kept. */
class ImageDownloader(
    private val conversationsInfoRepository: ConversationRepository,
    private val conversationsSessionDataRepository: ConversationDataSource,
) {
    fun download(attachment: ConversationAttachment, size: ImageSize): LiveData<Resource<ByteArray>> = fetchInBackground {
        conversationsSessionDataRepository.getAttachment(attachment.attachmentId)?.let { return@fetchInBackground Resource.success(it) }
        val result = conversationsInfoRepository.downloadAttachment(attachment)
        conversationsSessionDataRepository.putAttachment(attachment.attachmentId, result.data)
        result
    }
}
