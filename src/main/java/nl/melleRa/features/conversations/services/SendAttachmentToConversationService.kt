/*
 * Uploads an attachment to a conversation from a started Android service, driven by intent extras
 * that the companion's two factory methods write. An attachment extra is uploaded from
 * ShareAttachmentHolder's in-memory data or, failing that, from repository bytes encoded as
 * Base64. A URI extra goes to a second uploader as a string. Each upload's status is only logged,
 * and the holder, which is shared process state, is reset once a status arrives.
 */
package nl.melleRa.features.conversations.services

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.util.Base64

import javax.inject.Inject

import unnamed.ConversationAttachment
import unnamed.ConversationDataSource
import unnamed.Logger
import unnamed.ShareAttachmentHolder
import unnamed.UploadAttachmentToConversation
import unnamed.UploadConversationAttachmentToConversation

class SendAttachmentToConversationService :
    SendAttachmentToConversationServiceBase() {

    @Inject
    lateinit var uploadConversationAttachmentToConversation: UploadConversationAttachmentToConversation

    @Inject
    lateinit var uploadAttachmentToConversation: UploadAttachmentToConversation

    @Inject
    lateinit var conversationsSessionDataRepository: ConversationDataSource

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        super.onStartCommand(intent, flags, startId)
        if (intent != null) {
            val conversationId = intent.getLongExtra(CONVERSATION_ID_EXTRA, 0)
            // getLongExtra needs a default, so hasExtra is checked first to tell an absent message
            // id (null) from a stored 0.
            val messageId = if (intent.hasExtra(CONVERSATION_MESSAGE_ID_EXTRA)) {
                intent.getLongExtra(CONVERSATION_MESSAGE_ID_EXTRA, 0)
            } else {
                null
            }

            // From API 33 the typed overload is used. Older releases use the untyped call and a
            // safe cast, so an extra of another type yields null and the attachment branch is
            // skipped.
            val conversationAttachment = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    CONVERSATION_ATTACHMENT_EXTRA,
                    ConversationAttachment::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>(CONVERSATION_ATTACHMENT_EXTRA) as? ConversationAttachment
            }

            if (conversationAttachment != null) {
                // Use the data held in memory if present, otherwise load and encode it from the repository
                val attachmentData = ShareAttachmentHolder.instance.attachmentData?.data
                    ?: conversationsSessionDataRepository
                        .getAttachment(conversationAttachment.attachmentId)
                        ?.let {
                            // Base64.DEFAULT turns every 3 bytes into 4 characters and wraps long
                            // output with line breaks. For example, 300 bytes give 400 characters
                            // plus breaks.
                            Base64.encodeToString(it, Base64.DEFAULT)
                        }

                // When neither the holder nor the repository has data, no upload starts and the
                // holder is left untouched.
                attachmentData?.let {
                    uploadConversationAttachmentToConversation(
                        conversationId = conversationId,
                        messageId = messageId,
                        attachmentDataString = it,
                        attachment = conversationAttachment,
                    ).observe(this) { status ->
                        Logger.e("upload conversation message status ${status.status}")
                        // This runs on every emitted status, so the holder is cleared as soon as
                        // the first status arrives, not only when the upload ends.
                        ShareAttachmentHolder.instance.reset()
                    }
                }
            }

            // This is checked independently of the attachment branch, so an intent carrying both
            // extras starts two uploads.
            intent.getStringExtra(CONVERSATION_ATTACHMENT_URI_EXTRA)?.let {
                uploadAttachmentToConversation(
                    conversationId = conversationId,
                    messageId = messageId,
                    fileUri = it,
                ).observe(this) { status ->
                    Logger.e("upload conversation message status ${status.status}")
                }
            }
        }
        // START_NOT_STICKY: if the process is killed, the system does not restart the service for
        // this intent, so an unfinished upload is not resumed.
        return START_NOT_STICKY
    }

    companion object {
        private const val CONVERSATION_ID_EXTRA = "conversation_id"
        private const val CONVERSATION_MESSAGE_ID_EXTRA = "conversation_message_id"
        private const val CONVERSATION_ATTACHMENT_EXTRA = "conversation_attachment"
        private const val CONVERSATION_ATTACHMENT_URI_EXTRA = "conversation_attachment_uri"

        /**
         * The message id extra is written only when non-null, which the hasExtra check in
         * onStartCommand relies on.
         */
        fun createIntent(
            activity: Activity,
            conversationId: Long,
            messageId: Long?,
            conversationAttachment: ConversationAttachment,
        ): Intent =
            Intent(activity, SendAttachmentToConversationService::class.java).apply {
                putExtra(CONVERSATION_ID_EXTRA, conversationId)
                putExtra(CONVERSATION_ATTACHMENT_EXTRA, conversationAttachment)
                messageId?.let {
                    putExtra(CONVERSATION_MESSAGE_ID_EXTRA, it)
                }
            }

        fun createUriIntent(
            activity: Activity,
            conversationId: Long,
            messageId: Long?,
            uri: Uri,
        ): Intent =
            Intent(activity, SendAttachmentToConversationService::class.java).apply {
                putExtra(CONVERSATION_ID_EXTRA, conversationId)
                putExtra(CONVERSATION_ATTACHMENT_URI_EXTRA, uri.toString())
                messageId?.let {
                    putExtra(CONVERSATION_MESSAGE_ID_EXTRA, it)
                }
            }
    }
}
