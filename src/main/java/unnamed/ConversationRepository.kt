package unnamed

import nl.melleRa.features.conversations.domain.models.ConversationMessage

/**
 * The patient's conversations on the server. Ids below zero never come from the server: the KCC
 * conversation (-24) and local placeholders.
 */
interface ConversationRepository {
    suspend fun getConversations(): Resource<List<ConversationListItem>>

    suspend fun archiveConversation(conversationId: Long): Resource<Boolean>

    suspend fun archiveConversationQuietly(conversationId: Long): Resource<Boolean>

    /** Puts an archived conversation back in the patient's list, read. */
    suspend fun markAsRead(conversationId: Long): Resource<Boolean>

    suspend fun startNewConversation(text: String): Resource<ConversationInfo>

    suspend fun downloadAttachment(conversationAttachment: ConversationAttachment): Resource<ByteArray>

    suspend fun getConversationDetails(conversationId: Long): Resource<List<ConversationMessage>>

    suspend fun replyToConversation(conversationId: Long, text: String, lastKnownMessage: Long?): Resource<List<ConversationMessage>>

    suspend fun uploadAttachment(
        conversationId: Long,
        attachment: String,
        filename: String,
        mimeType: String,
        lastKnownMessage: Long?,
    ): Resource<List<ConversationMessage>>

    suspend fun attachProfileImages(conversationItems: List<ConversationListItem>): List<ConversationListItem>

    fun createKccConversation(): ConversationListItem

    companion object {
        const val KCC_CONVERSATION_ID = -24L

        fun isKccConversation(conversationId: Long) = conversationId == KCC_CONVERSATION_ID

        /** The KCC conversation stands in the list when there is none yet. */
        fun isDefaultConversation(conversationId: Long) = isKccConversation(conversationId)

        /** Not yet on the server: the first message starts it. */
        fun isNewConversation(conversationId: Long) = conversationId < 0

        fun isActive(conversationId: Long) = conversationId > 0
    }
}
