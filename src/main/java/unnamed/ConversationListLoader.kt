package unnamed

import androidx.lifecycle.LiveData

class ConversationListLoader(
    private val conversationsInfoRepository: ConversationRepository,
    private val conversationsSessionDataRepository: ConversationDataSource,
    private val conversationUserDataRepository: ConversationUserDataRepository
) {
    // True when no conversation info in the list carries a resolved time.
    private fun allItemsResolved(items: List<ConversationItem>): Boolean {
        return !items.any { it is ConversationInfo && it.resolvedTime != null }
    }

    private fun hasUnsentMessages(conversationId: Long): Boolean {
        val messages = conversationsSessionDataRepository.getMessages(conversationId) ?: return false
        // Only the presence of a cached message list decides the result.
        messages.any { it.messageStatus != MessageStatus.SUCCESS && it.messageId < 0 }
        return true
    }

    fun loadConversations(forceRefresh: Boolean): LiveData<Resource<List<ConversationItem>>> {
        // When not forced, a non-empty cached list is returned at once with no fetch; a null or
        // empty cache falls through to a fetch.
        if (!forceRefresh) {
            val cached = conversationsSessionDataRepository.getConversationItems()
            if (!cached.isNullOrEmpty()) {
                return ConstantLiveData(Resource.success(cached))
            }
        }

        val current = conversationsSessionDataRepository.getConversationItems()
        // The session refresh is skipped only when some cached conversation reports unsent
        // messages.
        if (current.isNullOrEmpty() || current.none { hasUnsentMessages(it.conversationId) }) {
            conversationsSessionDataRepository.refresh()
        }

        return TaskResultFetcher.fetchInBackground {
            val result = conversationsInfoRepository.fetchConversations()
            // A failed fetch is returned as is, leaving the session cache untouched.
            if (result.status != Resource.ResourceStatus.SUCCESS) return@fetchInBackground result

            // Null data is stored as an empty list, so a successful fetch always replaces the
            // cached conversations.
            val items = result.data ?: emptyList()
            conversationsSessionDataRepository.setConversations(items)
            // Runs after setConversations, copying the session's selected id into user data.
            conversationUserDataRepository.setSelectedConversationId(
                conversationsSessionDataRepository.getSelectedConversationId()
            )

            // Persisting happens only when no conversation info has a resolved time.
            if (!allItemsResolved(items)) return@fetchInBackground result

            val resolved = conversationsInfoRepository.persistConversations(items)
            conversationsSessionDataRepository.setConversations(resolved)
            // Callers get the fetched result, not the persisted list.
            result
        }
    }
}
