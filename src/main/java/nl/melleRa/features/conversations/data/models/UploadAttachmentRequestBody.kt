package nl.melleRa.features.conversations.data.models

import com.squareup.moshi.JsonClass
import nl.melleRa.core.network.models.BaseRequestBody

/** Request payload for uploading an attachment to a conversation */
@JsonClass(generateAdapter = true)
data class UploadAttachmentRequestBody(
    val conversationId: Long,
    val data: String,
    val name: String,
    val mimeType: String,
    val lastMessageId: Long
) : BaseRequestBody()
