package unnamed

import androidx.lifecycle.LiveData
import nl.melleRa.features.conversations.domain.models.ConversationMessage

/**
 * Sends an attachment whose data is already at hand (a file shared from another app, base64) to a
 * conversation, under the attachment's name and type.
 */
class UploadConversationAttachmentToConversation(
    private val conversationsInfoRepository: ConversationRepository,
    private val conversationsSessionDataRepository: ConversationDataSource,
    private val sendNonFatalError: ErrorReporter,
) {

    operator fun invoke(
        conversationId: Long,
        messageId: Long?,
        attachmentDataString: String,
        attachment: ConversationAttachment,
    ): LiveData<Resource<List<ConversationMessage>>> = sendAttachment(
        conversationsInfoRepository, conversationsSessionDataRepository, sendNonFatalError,
        conversationId, messageId, attachmentDataString, attachment.filename, attachment.mimeType,
    )
}
