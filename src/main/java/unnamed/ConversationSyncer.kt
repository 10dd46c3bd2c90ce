/*
 * Resolves a conversation list item by id, marks it selected in the session data source, tells the
 * user data repository about the new selection, and returns a LiveData of the conversation's
 * details. The offline path gives fetchOfflineFirst one lambda that wraps cached messages and
 * another that runs loadConversationStatic. The online path runs only loadConversationStatic,
 * through fetchInBackground. loadConversationStatic writes fetched messages into the session data
 * source and reads them back, so both paths take their messages from it.
 */
package unnamed

import androidx.lifecycle.LiveData
import nl.melleRa.features.conversations.domain.models.ConversationMessage

class ConversationSyncer(
    conversationsInfoRepository: ConversationRepository,
    conversationsSessionDataRepository: ConversationDataSource,
    conversationUserDataRepository: ConversationUserDataRepository
) {

    private val conversationsInfoRepository: ConversationRepository = conversationsInfoRepository
    private val sessionDataRepository: ConversationDataSource = conversationsSessionDataRepository
    private val userDataRepository: ConversationUserDataRepository = conversationUserDataRepository

    // Serves the cached items first, then loads the conversation remotely
    private fun fetchConversationLive(
        conversationId: Long,
        conversationListItem: ConversationListItem
    ): LiveData<Resource<ConversationDetails>> {
        return fetchOfflineFirst(
            {
                // If the cached messages are null or empty, this lambda returns null and no cached
                // Resource is built.
                val conversationData = sessionDataRepository.getMessages(conversationId) as List<ConversationMessage>?
                if (conversationData != null && conversationData.isNotEmpty()) {
                    this@ConversationSyncer.sessionDataRepository.storeMessages(conversationId, conversationData, false)
                    Resource.success(ConversationDetails(conversationListItem.conversationId, conversationListItem, conversationData))
                } else {
                    null
                }
            },
            {
                loadConversationStatic(conversationId, conversationListItem)
            }
        )
    }

    private fun findOrCacheConversation(conversationId: Long): ConversationListItem? {
        // Makes sure the default conversation is part of the cached list
        if (ConversationRepository.Companion.isDefaultConversation(conversationId)) {
            val defaultConversation: ConversationListItem = this.conversationsInfoRepository.createKccConversation()
            val conversationsList: List<ConversationListItem>? = this.sessionDataRepository.getConversationsValue() as List<ConversationListItem>?
            val conversationsListCopy: MutableList<ConversationListItem> = (conversationsList ?: emptyList()).toMutableList()
            var canContinue = true
            // Only the default's conversationId is compared with each item's id, and the list is
            // saved back even when nothing was added: cached ids [3, 5] with default 9 become [3,
            // 5, 9], while [3, 9] is stored unchanged.
            for (conversation: ConversationListItem in conversationsListCopy) {
                if (conversation.id == defaultConversation.conversationId) {
                    canContinue = false
                    break
                }
            }
            if (canContinue) {
                conversationsListCopy.add(defaultConversation)
            }
            this.sessionDataRepository.setConversations(conversationsListCopy)
        }

        // The list is read again after the write above; if it is null the lookup returns null,
        // which getConversation turns into an error.
        val conversationsList: List<ConversationListItem> = this.sessionDataRepository.getConversationsValue() as List<ConversationListItem>? ?: return null
        for (conversation: ConversationListItem in conversationsList.filterIsInstance<ConversationListItem>()) {
            if (conversation.id == conversationId) {
                return conversation
            }
        }
        return null
    }

    private suspend fun loadConversationStatic(
        conversationId: Long,
        conversationListItem: ConversationListItem
    ): Resource<ConversationDetails> {
        val resource = this.conversationsInfoRepository.getConversationDetails(conversationId)
        return when (resource.status) {
            Resource.ResourceStatus.SUCCESS -> {
                // Null data is stored as an empty list, and the result then uses the messages read
                // back from the session data source rather than those in the response.
                this.sessionDataRepository.storeMessages(conversationId, resource.data ?: emptyList<ConversationMessage>(), false)
                val conversationData = this.sessionDataRepository.getMessages(conversationId) as List<ConversationMessage>?
                Resource.success(ConversationDetails(conversationId, conversationListItem, conversationData ?: emptyList()))
            }
            // A missing error code becomes 0, and any status other than SUCCESS or ERROR yields a
            // loading Resource.
            Resource.ResourceStatus.ERROR -> Resource.error<ConversationDetails>(resource.code ?: 0, resource.message, null)
            else -> Resource.loading()
        }
    }

    fun getConversation(
        conversationId: Long,
        isOffline: Boolean
    ): LiveData<Resource<ConversationDetails>> {
        // An unknown id returns a fixed error Resource with code 1 before any selection or loading
        // happens.
        val conversationListItem: ConversationListItem = this.findOrCacheConversation(conversationId)
            ?: return ConstantLiveData(Resource.error(1, "Could not find conversation"))

        // Selection must come first, because the next line reads the selected id back from the
        // session data source to notify the user data repository.
        this.sessionDataRepository.selectConversation(conversationId)
        this.userDataRepository.onSessionChanged(this.sessionDataRepository.getSelectedConversationId())
        return if (isOffline) {
            fetchConversationLive(conversationId, conversationListItem)
        } else {
            return fetchInBackground {
                loadConversationStatic(conversationId, conversationListItem)
            }
        }
    }

}
