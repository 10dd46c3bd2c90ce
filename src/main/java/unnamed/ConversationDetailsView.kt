package unnamed

import androidx.lifecycle.LifecycleOwner
import nl.melleRa.features.conversations.domain.models.ConversationMessage

/**
 * The screen of one conversation as its presenter sees it. The members with a body have no view
 * of their own on this screen.
 */
interface ConversationDetailsView : ConversationDetailsActions {
    fun currentMessages(): List<ConversationMessage>
    fun getSharedMessages(): List<ConversationMessage>?
    fun clearSharedMessages()
    fun getLifecycleOwner(): LifecycleOwner

    fun showUnreadCount(count: Long) = Unit
    fun showUnsupportedAttachment() = Unit
    fun refreshMessages() = Unit
    fun showMessageDetail(item: ConversationMessage) = Unit
    fun hideDraftLoader() = Unit
    fun refreshViews() = Unit
    fun showEmptyInputError() = Unit
}
