/*
 * Sends a patient message optimistically: a LOADING copy goes into the session store first, then
 * the repository call runs in fetchInBackground and that message id is rewritten as SUCCESS or
 * ERROR from the result. Retries pass the earlier id so it is updated in place, and success also
 * replaces the stored conversation.
 */
package unnamed

import androidx.lifecycle.LiveData

import java.util.Calendar
import unnamed.Resource.ResourceStatus

import kotlin.random.Random

import nl.melleRa.features.conversations.domain.models.ConversationMessage

class ConversationsLoader(
        private val conversationsInfoRepository:
        ConversationRepository,
        private val conversationsSessionDataRepository: ConversationDataSource,
        private val sendNonFatalError: ErrorReporter
) {

    companion object {
        /**
         * Lower bound for placeholder ids; nextLong(-2000, -1) yields -2000 through -2 because the
         * upper bound is exclusive.
         */
        private const val LOADING_MESSAGE_ID_BASE: Long = -2000
    }

    // Placeholder messages get a random negative id until the server confirms them
    private fun addLoadingMessage(conversationId: Long, message: String): Long {
        val loadingMessageId = Random.nextLong(LOADING_MESSAGE_ID_BASE, -1L)
        conversationsSessionDataRepository.storeMessages(conversationId,
                createMessage(loadingMessageId, message, MessageStatus.LOADING), true)
        return loadingMessageId
    }

    /**
     * Builds a one-element list for the store APIs, stamped with the current time and PATIENT
     * sender; only id, text and status vary between calls.
     */
    private fun createMessage(messageId: Long, message: String, status: MessageStatus): List<ConversationMessage> {
        return listOf(ConversationMessage(messageId, message,
                null,
                false,
                Calendar.getInstance(),
                -1L,
                "",
                null,
                SenderType.PATIENT,
                status,
                emptyList()
        ))
    }

    fun sendMessage(conversationId: Long, existingMessageId: Long?,
                    message: String): LiveData<Resource<ConversationInfo>> {
        // A non-null retry id is overwritten with LOADING and kept; only when it is null does a
        // new placeholder get added.
        val messageId = existingMessageId?.let {
            conversationsSessionDataRepository.applyMessages(conversationId, it,
                    createMessage(it, message, MessageStatus.LOADING))
            it
        } ?: addLoadingMessage(conversationId, message)
        return fetchInBackground(sendNonFatalError) {
            val resource = conversationsInfoRepository.startNewConversation(message)
            // Any other status leaves the message in LOADING, and so does SUCCESS with null data.
            if (resource.status == ResourceStatus.SUCCESS) {
                resource.data?.let {
                    conversationsSessionDataRepository.applyMessages(conversationId, messageId,
                            createMessage(messageId, message, MessageStatus.SUCCESS))
                    conversationsSessionDataRepository.replaceConversation(conversationId, it)
                }
            } else if (resource.status == ResourceStatus.ERROR) {
                conversationsSessionDataRepository.applyMessages(conversationId, messageId,
                        createMessage(messageId, message, MessageStatus.ERROR))
            }
            resource
        }
    }
}
