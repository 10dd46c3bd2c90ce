/*
 * Supplies the conversation list as LiveData. It serves the session cache when allowed and
 * otherwise refetches in the background. A successful fetch stores the list, syncs the selected id
 * and, if no practitioner image is present yet, stores a copy with images attached.
 */
package unnamed

import androidx.lifecycle.LiveData
import nl.melleRa.features.conversations.domain.models.ConversationMessage

class ConversationListLoader(
    private val conversationsInfoRepository: ConversationRepository,
    private val conversationsSessionDataRepository: ConversationDataSource,
    private val conversationUserDataRepository: ConversationUserDataRepository
) {
    // True when no conversation info in the list carries its practitioner's image yet.
    private fun allItemsResolved(items: List<ConversationListItem>): Boolean {
        return !items.any { it is ConversationInfo && it.practitionerImage != null }
    }

    private fun hasUnsentMessages(conversationId: Long): Boolean {
        val messages = conversationsSessionDataRepository.getMessages(conversationId) ?: return false
        // A message counts as unsent when its status is not SUCCESS and its id is negative.
        return messages.any { (it as ConversationMessage).messageStatus != MessageStatus.SUCCESS && it.messageId < 0 }
    }

    fun loadConversations(forceRefresh: Boolean): LiveData<Resource<List<ConversationListItem>>> {
        if (!forceRefresh) {
            val cached = conversationsSessionDataRepository.getConversationsValue() as List<ConversationListItem>?
            if (!cached.isNullOrEmpty()) {
                return ConstantLiveData(Resource.success(cached))
            }
        }

        val current = conversationsSessionDataRepository.getConversationsValue() as List<ConversationListItem>?
        if (current.isNullOrEmpty() || current.none { hasUnsentMessages(it.conversationId) }) {
            conversationsSessionDataRepository.clearAll()
        }

        return fetchInBackground {
            val result = conversationsInfoRepository.getConversations()
            // A non-SUCCESS result is returned unchanged and nothing is stored.
            if (result.status != Resource.ResourceStatus.SUCCESS) return@fetchInBackground result

            val items = result.data ?: emptyList()
            conversationsSessionDataRepository.setConversations(items)
            conversationUserDataRepository.setSelectedConversationId(
                conversationsSessionDataRepository.getSelectedConversationId()
            )

            if (!allItemsResolved(items)) return@fetchInBackground result

            val resolved = conversationsInfoRepository.attachProfileImages(items)
            conversationsSessionDataRepository.setConversations(resolved)
            // The caller receives the fetched list without images. Only the session data source
            // gets the copy with images.
            result
        }
    }
}
