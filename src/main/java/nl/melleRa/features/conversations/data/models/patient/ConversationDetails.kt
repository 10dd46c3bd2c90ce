/*
 * Data class that Moshi reads a conversation's messages into.
 */
package nl.melleRa.features.conversations.data.models.patient

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConversationDetails(
    val messages: List<Message>
)
