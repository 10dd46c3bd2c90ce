/*
 * Declares what a presenter drives on the screen of one conversation: its id and typed message,
 * loading, errors, the conversation and its messages, delete and unarchive dialogs, link handling
 * and the typing indicator; ConversationDetailsView extends it.
 */
package unnamed

import nl.melleRa.features.conversations.domain.models.ConversationMessage

/** What the presenter of one conversation does on its screen. */
interface ConversationDetailsActions {
    /**
     * The id has a setter as well, so the presenter can change which conversation the screen
     * shows.
     */
    fun getConversationId(): Long
    fun setConversationId(conversationId: Long)
    fun getMessage(): String
    fun setMessage(message: String)
    fun showError(message: String?)
    fun showLoading()
    fun showConversation(conversationInfo: ConversationInfo)
    fun setMessages(messages: List<ConversationMessage>)
    fun showDeleteConfirmation()
    fun showDeleteError()
    fun showMediaPicker()
    fun openLink(url: String)
    fun onLinkClicked(url: String)
    fun onShareLinkClicked(url: String)
    fun showCopied()
    fun showUnarchiveDialog()
    fun onItemLongPress(item: ConversationMessage)
    fun clearMessageInput()
    fun hideTyping()
    fun showTyping()
    fun removeListeners()
}
