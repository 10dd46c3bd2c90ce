/*
 * Response body, extending BaseResponseBody, that carries a non-null list of Message.
 */
package nl.melleRa.features.conversations.data.models.patient

import nl.melleRa.core.network.models.BaseResponseBody
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReplyToConversationResponseBody(
    val messages: List<Message>
) : BaseResponseBody()
