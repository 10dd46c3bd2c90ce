package unnamed

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import nl.melleRa.R
import nl.melleRa.features.conversations.domain.models.ConversationMessage
import nl.melleRa.features.conversations.presentation.image.ShareImageActivity
import nl.melleRa.features.conversations.services.ReplyToConversationService
import nl.melleRa.features.conversations.services.SendAttachmentToConversationService
import nl.melleRa.views.activities.content.ImageViewActivity
import nl.melleRa.views.attachment.general.DownloadAttachmentActivity
import nl.melleRa.views.attachment.media.MediaActivity
import nl.melleRa.views.attachment.pdf.PdfActivity

/**
 * What the screen of one conversation starts: replies go out through ReplyToConversationService;
 * attachments are sent through SendAttachmentToConversationService, picked photos through the share
 * screen; a tapped attachment opens its own screen (image, video, audio, PDF, any other file to save).
 */
class ConversationActionsNavigator(private val fragment: Fragment) : ConversationActions {

    /** After archiving, back to the list. */
    override fun showLoading() {
        fragment.findNavController().navigateUp()
    }

    /** The banner opens its own text. */
    override fun hideLoading() = Unit

    override fun sendText(conversationId: Long, replyToId: Long?, text: String) {
        val activity = fragment.requireActivity()
        activity.startService(ReplyToConversationService.createIntent(activity, conversationId, replyToId, text))
    }

    override fun attachImage(conversationId: Long, replyToId: Long?, imageUri: Uri) {
        val activity = fragment.requireActivity()
        activity.startService(SendAttachmentToConversationService.createUriIntent(activity, conversationId, replyToId, imageUri))
    }

    override fun sendAttachment(conversationId: Long, replyToId: Long?, attachment: ConversationAttachment) {
        val activity = fragment.requireActivity()
        activity.startService(SendAttachmentToConversationService.createIntent(activity, conversationId, replyToId, attachment))
    }

    /** Sends the picked photos: the share screen opens to crop and turn them first. */
    override fun deleteMessages(conversationId: Long, messageIds: MutableList<Any?>) {
        val activity = fragment.requireActivity()
        activity.startActivity(ShareImageActivity.createIntent(activity, conversationId, messageIds.filterIsInstance<Uri>()))
    }

    /** An audio attachment plays on the media screen. */
    override fun retryAttachment(attachment: ConversationAttachment) =
        fragment.startActivity(MediaActivity.createIntent(fragment.requireActivity(), attachment, false))

    /** A PDF. */
    override fun removeAttachment(attachment: ConversationAttachment) =
        PdfActivity.start(fragment.requireContext(), attachment)

    /** Any other file: downloaded, then saved. */
    override fun downloadAttachment(attachment: ConversationAttachment) =
        fragment.startActivity(DownloadAttachmentActivity.createIntent(fragment.requireContext(), attachment))

    /** A video. */
    override fun openAttachment(attachment: ConversationAttachment) =
        fragment.startActivity(MediaActivity.createIntent(fragment.requireActivity(), attachment, true))

    /** An image, full screen, titled with who sent it and when. */
    override fun editMessage(message: ConversationMessage, attachment: ConversationAttachment) {
        val sent = DateFormatter.format(message.sentAt, "dd MMM yyyy HH:mm")
        val own = message.senderType == SenderType.PATIENT
        val title = fragment.getString(if (own) R.string.image_title_own_message else R.string.image_title_other_message, sent)
        fragment.startActivity(ImageViewActivity.createIntent(fragment.requireActivity(), title, attachment))
    }

    /** Forwards the chosen messages: the list opens to pick the conversation they go to. */
    override fun markAsRead(conversationId: Long, messageIds: MutableList<Any?>) {
        fragment.findNavController().navigateUp()
    }

    override fun clearInput() = Unit
}
