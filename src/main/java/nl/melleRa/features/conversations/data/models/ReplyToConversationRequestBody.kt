package nl.melleRa.features.conversations.data.models

import com.squareup.moshi.JsonClass
import nl.melleRa.core.network.models.BaseRequestBody

/** Request payload for replying to a conversation */
@JsonClass(generateAdapter = true)
data class ReplyToConversationRequestBody(
    val conversationId: Long,
    val message: String,
    val lastMessageId: Long
) : BaseRequestBody()
