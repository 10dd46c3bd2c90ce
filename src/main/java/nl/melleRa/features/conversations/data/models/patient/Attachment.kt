/*
 * Describes an attachment: its id, its message's id, its MIME type and an optional file name.
 */
package nl.melleRa.features.conversations.data.models.patient

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Attachment(
    val attachmentId: Long,
    val messageId: Long,
    val mimeType: String,
    val filename: String?
)
