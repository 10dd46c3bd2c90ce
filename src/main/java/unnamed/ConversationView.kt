package unnamed

import androidx.lifecycle.LifecycleOwner
import nl.melleRa.features.conversations.domain.models.ConversationMessage

/**
 * The patient's conversation list as its presenter drives it. The list shows what the presenter
 * hands it; selection and the empty-state members have no view of their own here.
 */
interface ConversationView {
    fun showData()

    fun showLoading()

    fun showError(message: String?)

    fun setShowArchived(show: Boolean)

    fun conversationId(): Long

    fun lifecycleOwner(): LifecycleOwner

    fun showConversations(list: List<ConversationInfo>)

    fun showDoneFailed()

    fun showArchiveFailed()

    fun shareMessages(): List<ConversationMessage>?

    fun showAddListenerConsent(item: ConversationInfo)

    fun showMissingClientId()

    fun setArchivedVisible(visible: Boolean)

    fun setFilterVisible(visible: Boolean)

    /** The conversations chosen to share messages with; none while not sharing. */
    fun getSelectedConversations(): Collection<ConversationInfo>? = null

    fun updateSelection() = Unit

    fun toggleSelection(item: ConversationInfo) = Unit

    /** Items shown by the view itself; null while the presenter's observed list fills it. */
    fun getItems(): List<ConversationListItem>? = null

    fun hideLoading() = Unit

    fun showList() = Unit

    fun showEmptyState() = Unit

    fun hideList() = Unit

    fun setOnlyArchived(onlyArchived: Boolean) = Unit

    fun setNoConversations(noConversations: Boolean) = Unit

    fun showNotFound() = Unit
}
