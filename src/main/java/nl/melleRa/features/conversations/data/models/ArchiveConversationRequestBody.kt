/*
 * Request body naming the conversation to archive, serialized by a Moshi-generated adapter.
 */
package nl.melleRa.features.conversations.data.models

import nl.melleRa.core.network.models.BaseRequestBody
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArchiveConversationRequestBody(
    val conversationId: Long
) : BaseRequestBody()
