package unnamed

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import nl.melleRa.features.conversations.domain.models.ConversationMessage
import nl.melleRa.features.conversations.presentation.image.ShareImageActivity
import nl.melleRa.features.conversations.services.ReplyToConversationService
import nl.melleRa.features.conversations.services.SendAttachmentToConversationService

/**
 * What the screen of one conversation starts: replies go out through ReplyToConversationService.
 * Attachments are sent through SendAttachmentToConversationService, picked photos through the share
 * screen; opening and saving them (issue 8) do nothing here until the viewers are in.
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

    override fun retryAttachment(attachment: ConversationAttachment) = Unit

    override fun removeAttachment(attachment: ConversationAttachment) = Unit

    override fun downloadAttachment(attachment: ConversationAttachment) = Unit

    override fun openAttachment(attachment: ConversationAttachment) = Unit

    override fun editMessage(message: ConversationMessage, attachment: ConversationAttachment) = Unit

    /** Forwards the chosen messages: the list opens to pick the conversation they go to. */
    override fun markAsRead(conversationId: Long, messageIds: MutableList<Any?>) {
        fragment.findNavController().navigateUp()
    }

    override fun clearInput() = Unit
}
