package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

/** One conversation with its messages, each time the session's copy of it changes. */
class ObserveConversationDetails(private val conversationsSessionDataRepository: ConversationDataSource) {
    fun execute(conversationId: Long): LiveData<ConversationDetails?> =
        (conversationsSessionDataRepository.observeUpdates() as LiveData<ConversationUpdate?>).map { update ->
            update?.takeIf { it.conversationId == conversationId && it.item != null }
                ?.let { ConversationDetails(it.conversationId, it.item, it.messages) }
        }
}
