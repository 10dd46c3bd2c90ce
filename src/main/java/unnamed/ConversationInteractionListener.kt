/*
 * Declares the calls the screen of one conversation makes on its presenter: lifecycle and
 * visibility events, loading and refreshing, sending, validating and drafts, archive toggles, link
 * and message taps, and attachment actions.
 */
package unnamed

import nl.melleRa.features.conversations.domain.models.ConversationMessage

/** What the screen of one conversation asks of its presenter. */
interface ConversationInteractionListener {
    fun copyLink(url: String)
    fun exportMessages()
    /**
     * Links come with both their shown text and their URL, which may differ.
     */
    fun onLinkClicked(linkText: String, url: String)
    fun downloadAttachment(attachment: ConversationAttachment)
    fun onUnarchive()
    fun onReadMore()
    fun getContent(): ByteArray?
    fun loadDetails(forceRefresh: Boolean = true, showLoader: Boolean = true)
    fun saveAttachment(attachment: ConversationAttachment)
    fun saveAttachmentLocally(attachment: ConversationAttachment)
    fun onAttachmentClick(attachment: ConversationAttachment)
    /**
     * Unlike the other attachment calls, opening also takes the message the attachment belongs to.
     */
    fun onAttachmentOpen(message: ConversationMessage, attachment: ConversationAttachment)
    fun onRefresh()
    fun onArchive()
    /**
     * Both flags come together: whether the details are shown, and whether the conversation is
     * archived.
     */
    fun onArchiveDetailsToggled(show: Boolean, archived: Boolean)
    fun onStart()
    fun onMessageClick(item: ConversationMessage)
    fun onMessageOpen(item: ConversationMessage)
    fun onCopyAllMessages()
    fun loadConversation()
    fun saveDraft()
    fun onVisibilityChanged(visible: Boolean)
    fun onLinkLongClick(linkText: String, url: String)
    fun onSendMessage()
    fun onBack()
    fun onValidate()
    fun onRetry()
    fun observeConversation()
    fun onViewClosed()
}
