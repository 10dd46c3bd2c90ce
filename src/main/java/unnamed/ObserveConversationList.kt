package unnamed

import androidx.lifecycle.LiveData

/** The conversations of the session, as the cache holds them. */
class ObserveConversationList(private val conversationsSessionDataRepository: ConversationDataSource) {
    fun execute(): LiveData<List<ConversationListItem>> =
        conversationsSessionDataRepository.observeConversations() as LiveData<List<ConversationListItem>>
}
