package unnamed

import androidx.lifecycle.LiveData
import java.util.Calendar
import kotlin.random.Random
import nl.melleRa.features.conversations.domain.models.ConversationMessage
import unnamed.Resource.ResourceStatus

/**
 * Sends a reply in an existing conversation. The reply shows at once as a LOADING placeholder with a
 * negative id; the messages the server returns take its place, or it turns ERROR to be resent.
 */
class ReplyToConversationLoader(
    private val conversationsInfoRepository: ConversationRepository,
    private val conversationsSessionDataRepository: ConversationDataSource,
    private val sendNonFatalError: ErrorReporter,
) {

    fun sendReply(conversationId: Long, messageId: Long?, message: String): LiveData<Resource<List<ConversationMessage>>> {
        // A resend keeps the failed message's id, so it is replaced in place.
        val placeholderId = messageId ?: Random.nextLong(-2000L, -1L)
        if (messageId == null) {
            conversationsSessionDataRepository.storeMessages(conversationId, listOf(placeholder(placeholderId, message, MessageStatus.LOADING)), true)
        } else {
            conversationsSessionDataRepository.applyMessages(conversationId, placeholderId, listOf(placeholder(placeholderId, message, MessageStatus.LOADING)))
        }
        return fetchInBackground(sendNonFatalError) {
            val resource = conversationsInfoRepository.replyToConversation(conversationId, message, lastKnownMessageId(conversationId))
            when (resource.status) {
                ResourceStatus.SUCCESS -> conversationsSessionDataRepository.applyMessages(conversationId, placeholderId, resource.data ?: emptyList<ConversationMessage>())
                ResourceStatus.ERROR -> conversationsSessionDataRepository.applyMessages(conversationId, placeholderId, listOf(placeholder(placeholderId, message, MessageStatus.ERROR)))
                else -> Unit
            }
            resource
        }
    }

    /** The newest message the server gave; it returns the messages after it. */
    private fun lastKnownMessageId(conversationId: Long): Long? =
        (conversationsSessionDataRepository.getMessages(conversationId) as List<ConversationMessage>?)
            ?.filter { it.messageId > 0 }?.maxOfOrNull { it.messageId }

    private fun placeholder(messageId: Long, message: String, status: MessageStatus) =
        ConversationMessage(messageId, message, null, false, Calendar.getInstance(), -1L, "", null, SenderType.PATIENT, status, emptyList())
}
