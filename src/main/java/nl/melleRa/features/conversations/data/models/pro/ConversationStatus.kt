/*
 * Wraps a single optional closed flag for a conversation's status.
 */
package nl.melleRa.features.conversations.data.models.pro

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConversationStatus(
    val isClosed: Boolean?
)
