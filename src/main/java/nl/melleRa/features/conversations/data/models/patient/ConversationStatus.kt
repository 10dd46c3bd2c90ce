/*
 * Carries a conversation's closed flag, which may be null.
 */
package nl.melleRa.features.conversations.data.models.patient

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConversationStatus(
    val isClosed: Boolean?
)
