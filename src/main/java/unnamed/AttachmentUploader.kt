/*
 * Resends the attachment of a failed message in the background. It finds the file's name and type
 * among the session's messages, takes the bytes kept under the message id and uploads them
 * Base64-encoded. On success the server's messages replace the failed one in the session; any
 * other status is returned untouched.
 */
package unnamed

import android.util.Base64
import androidx.lifecycle.LiveData
import nl.melleRa.features.conversations.domain.models.ConversationMessage

/**
 * Uploads the attachment of a message that failed to send, from the bytes kept under the message's
 * id. The messages the server returns take the failed message's place.
 */
class AttachmentUploader(
    private val conversationsInfoRepository: ConversationRepository,
    private val conversationsSessionDataRepository: ConversationDataSource,
    private val sendNonFatalError: ErrorReporter,
) {

    fun upload(conversationId: Long, messageId: Long, attachment: String): LiveData<Resource<List<ConversationMessage>>> =
        fetchInBackground(sendNonFatalError) {
            val messages = conversationsSessionDataRepository.getMessages(conversationId) as List<ConversationMessage>?
            val file = messages?.firstOrNull { it.messageId == messageId }?.attachments?.firstOrNull { it.filename == attachment }
            val bytes = conversationsSessionDataRepository.getAttachment(messageId)
            // A missing message, file entry or stored bytes ends with an error resource before any
            // network call.
            if (file == null || bytes == null) {
                return@fetchInBackground Resource.error(0, "No attachment to send")
            }
            // Ids of zero or below are skipped. Example: ids 5, 9 and -2 give 9, and no positive
            // id gives null.
            val lastKnown = messages.filter { it.messageId > 0 }.maxOfOrNull { it.messageId }
            val resource = conversationsInfoRepository.uploadAttachment(
                conversationId, Base64.encodeToString(bytes, Base64.NO_WRAP), file.filename, file.mimeType, lastKnown,
            )
            if (resource.status == Resource.ResourceStatus.SUCCESS) {
                // A successful result with no body is applied as an empty list.
                conversationsSessionDataRepository.applyMessages(conversationId, messageId, resource.data ?: emptyList<ConversationMessage>())
            }
            resource
        }
}
