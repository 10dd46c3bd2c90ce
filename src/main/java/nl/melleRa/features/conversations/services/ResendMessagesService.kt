/*
 * Re-sends failed messages one at a time. resendPendingMessage takes one failed item from
 * ConversationDataSource. It chooses an attachment upload, a new-conversation start or a plain
 * reply, and each of these calls resendPendingMessage again on SUCCESS. The chain stops when
 * findFailedMessage returns null or a send does not succeed, so each send starts only after the
 * previous one succeeded. Results are observed with the service as lifecycle owner and their
 * statuses logged.
 */
package nl.melleRa.features.conversations.services

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import javax.inject.Inject
import unnamed.AttachmentUploader
import unnamed.ConversationAttachment
import unnamed.ConversationDataSource
import unnamed.ConversationListLoader
import unnamed.ConversationRepository
import unnamed.ConversationsLoader
import unnamed.Logger
import unnamed.ReplyToConversationLoader
import unnamed.Resource.ResourceStatus

/**
 * Use this method auto upload messages or parts of a message that could not be uploaded before.
 */
class ResendMessagesService : ResendMessagesServiceBase() {

    @Inject
    lateinit var conversationsSessionDataRepository: ConversationDataSource

    @Inject
    lateinit var replyToConversation: ReplyToConversationLoader

    @Inject
    lateinit var uploadAttachmentToConversation: AttachmentUploader

    @Inject
    internal lateinit var startNewConversation: ConversationsLoader

    @Inject
    lateinit var allConversations: ConversationListLoader

    /**
     * Only the attachment's filename is handed to the uploader; each success triggers one fresh
     * lookup, so attachments go up one per pass rather than all at once.
     */
    private fun resendAttachment(conversationId: Long, messageId: Long, attachment: ConversationAttachment) {
        uploadAttachmentToConversation.upload(
            conversationId = conversationId,
            messageId = messageId,
            attachment = attachment.filename
        ).observe(this, Observer {
            Logger.e("resendAttachment message status ${it.status}")
            // Any other status is only logged; an error ends the chain until the service is
            // started again.
            if (it.status == ResourceStatus.SUCCESS) {
                resendPendingMessage()
            }
        })
    }

    /**
     * Used for existing conversations without pending attachments.
     */
    private fun resendMessage(conversationId: Long, messageId: Long, message: String) {
        replyToConversation.sendReply(
            conversationId = conversationId,
            message = message,
            messageId = messageId
        ).observe(this, Observer {
            Logger.e("resendMessage message status ${it.status}")
            if (it.status == ResourceStatus.SUCCESS) {
                resendPendingMessage()
            }
        })
    }

    private fun resendPendingMessage() {
        // the first pending message in the repository, or quit if there is none
        val item = conversationsSessionDataRepository.findFailedMessage() ?: return
        // Branch order matters: attachments are checked first, so a new-conversation item with two
        // attachments uploads its first attachment before the conversation start is retried.
        when {
            item.message.attachments.isNotEmpty() ->
                resendAttachment(
                    item.conversationId,
                    item.message.messageId,
                    item.message.attachments.first()
                )
            ConversationRepository.isNewConversation(item.conversationId) ->
                retryStartNewConversation(
                    item.conversationId,
                    item.message.messageId,
                    item.message.message
                )
            else -> resendMessage(item.conversationId, item.message.messageId, item.message.message)
        }
    }

    /**
     * Passes the stored message id as existingMessageId, in the same form
     * ReplyToConversationService uses for new conversations.
     */
    private fun retryStartNewConversation(conversationId: Long, messageId: Long, message: String) {
        startNewConversation.sendMessage(
            conversationId = conversationId,
            existingMessageId = messageId,
            message = message
        ).observe(this, Observer {
            Logger.e("retryStartNewConversation message status ${it.status}")
            if (it.status == ResourceStatus.SUCCESS) {
                resendPendingMessage()
            }
        })
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // Each start command begins its own chain, independent of any chain already running.
        resendPendingMessage()
        return START_NOT_STICKY
    }

    companion object {
        /**
         * Carries no extras; the service takes all its work from the data source.
         */
        fun createIntent(activity: Activity): Intent =
            Intent(activity, ResendMessagesService::class.java)
    }
}
