/*
 * Produces resized image bytes for a conversation attachment as LiveData, running the work through
 * TaskResultFetcher.fetch. The target size depends on whether the system reports low memory. Bytes
 * come first from the session cache, then from a content or file URI, and finally from a download
 * that is cached and then resized. An attachment with a session but no cached bytes fails instead
 * of downloading.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.net.Uri
import android.util.Base64
import androidx.lifecycle.LiveData

class AttachmentImageSource constructor(private val context: Context,
                                        private val activityManager: ActivityManager,
                                        private val conversationsInfoRepository: ConversationRepository,
                                        private val conversationsSessionDataRepository: ConversationDataSource) {

    /**
     * Memory state is queried on every call, so the chosen size can change between requests.
     */
    private fun memorySizeFor(size: ImageSize): Int {
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)

        return if (memoryInfo.lowMemory)
            size.lowMemorySize()
        else
            size.defaultSize()
    }

    fun attachmentImage(attachment: ConversationAttachment, imageSize: ImageSize): LiveData<Resource<ByteArray>> {
        return TaskResultFetcher.fetch {
            val resourceSize = memorySizeFor(imageSize)
            val cachedBytes = conversationsSessionDataRepository.getCachedBytes(attachment.attachmentId)
            // If cached bytes exist but resizing yields null, control falls through to a fresh
            // download instead of failing.
            if (cachedBytes != null) {
                val resized = ImageProcessor.resize(cachedBytes, resourceSize)
                if (resized != null) {
                    return@fetch Resource.success(resized)
                }
            } else if (attachment.filename.startsWith("content") || attachment.filename.startsWith("file")) {
                val resizedUri = ImageProcessor.resizeUri(context, Uri.parse(attachment.filename), resourceSize)
                if (resizedUri != null) {
                    // resizeUri returns Base64 text here, so it is decoded back to raw bytes.
                    return@fetch Resource.success(Base64.decode(resizedUri, Base64.DEFAULT))
                }
            } else if (attachment.hasAttachmentSession) {
                return@fetch Resource.fail<ByteArray>()
            }
            val attachmentResource = conversationsInfoRepository.downloadAttachment(attachment)
            if (attachmentResource.status == Resource.ResourceStatus.SUCCESS) {
                conversationsSessionDataRepository.cacheBytes(attachment.attachmentId, attachmentResource.data)
                val resizedAttachment = ImageProcessor.resize(attachmentResource.data, resourceSize)
                if (resizedAttachment != null) {
                    return@fetch Resource.success<ByteArray>(resizedAttachment)
                }
            }
            // Reached when the download fails or when resizing the downloaded data yields null;
            // the download resource is returned unchanged, so a success can carry unresized bytes.
            attachmentResource
        }
    }

}
