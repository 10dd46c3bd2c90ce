/*
 * Wraps an attachment's content as a single optional string.
 */
package nl.melleRa.features.conversations.data.models.patient

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AttachmentData(
    val data: String?
)
