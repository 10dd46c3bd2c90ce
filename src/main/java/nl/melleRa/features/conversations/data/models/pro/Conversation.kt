/*
 * Describes one conversation as decoded by ConversationJsonAdapter. The two ids, the instance name
 * and the status are required, while practitioner, client and the remaining flags and texts may be
 * null.
 */
package nl.melleRa.features.conversations.data.models.pro

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Conversation(
    val conversationId: Long,
    val instanceId: Long,
    val instanceName: String,
    val practitioner: Practitioner?,
    val client: Client?,
    val conversationStatus: ConversationStatus,
    val lastSeenByClient: String?,
    val lastMessageText: String?,
    val videoCallAvailableForInstance: Boolean?,
    val contactRelation: String?,
    val conversationWithContact: Boolean?,
    val senderName: String?,
    val archivedByPatient: Boolean?
)
