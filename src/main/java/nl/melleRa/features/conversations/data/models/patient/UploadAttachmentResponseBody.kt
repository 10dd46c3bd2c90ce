/*
 * Response body extending BaseResponseBody with a non-null Message list, shaped like
 * ReplyToConversationResponseBody.
 */
package nl.melleRa.features.conversations.data.models.patient

import nl.melleRa.core.network.models.BaseResponseBody
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadAttachmentResponseBody(
    val messages: List<Message>
) : BaseResponseBody()
