/*
 * Describes a conversation exchanged as JSON. Each @Json name maps a renamed or capitalized key
 * onto a property, for example "departmentId" onto instanceId. ConversationJsonAdapter requires
 * the non-null properties when decoding and lets the nullable ones be absent.
 */
package nl.melleRa.features.conversations.data.models.patient

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi finds the adapter for this type by its name,
 * ConversationJsonAdapter, in this package.
 */
@JsonClass(generateAdapter = true)
data class Conversation(
    val conversationId: Long,
    val conversationIdentifier: String,
    @Json(name = "departmentId") val instanceId: Long,
    @Json(name = "departmentName") val instanceName: String,
    val practitioner: Practitioner?,
    val patient: Patient,
    val conversationStatus: ConversationStatus,
    val lastMessageSentAt: String?,
    val lastMessageText: String?,
    @Json(name = "LastMessageAttachmentMimeType") val lastMessageAttachmentMimeType: String?,
    @Json(name = "lastSeenByPatientAt") val lastSeenByPatient: String?,
    @Json(name = "ContactRelation") val contactRelation: String?,
    @Json(name = "ConversationWithContact") val conversationWithContact: Boolean?,
    @Json(name = "PatientName") val patientName: String?,
    @Json(name = "videocallAvailableForDepartment") val videoCallAvailableForDepartment: Boolean?,
    val numberOfUnreadMessages: Int?,
    @Json(name = "ArchivedByPatient") val archivedByPatient: Boolean?
)
