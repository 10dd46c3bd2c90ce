package nl.melleRa.features.conversations.data.models.patient

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConversationNL(
    val gesprekId: Long,
    val instantieId: Long,
    val instantieNaam: String,
    val behandelaar: PractitionerNL?,
    val client: PatientNL,
    val gesprekStatus: ConversationStatus = ConversationStatus(false),
    val lastMessageText: String?,
    val laatstGezienDoorClient: String?,
    val contactRelation: String?,
    val conversationWithContact: Boolean?,
    val afzenderNaam: String?,
    val videoCallAvailableForInstantie: Boolean?,
    val archivedByPatient: Boolean?
) {
    /**
     * Maps to the patient model. conversationIdentifier is the string form of gesprekId. The send
     * time and attachment type stay null and the unread count starts at 0, since this payload
     * carries none of them.
     */
    fun toConversation() = Conversation(
        conversationId = gesprekId,
        conversationIdentifier = gesprekId.toString(),
        instanceId = instantieId,
        instanceName = instantieNaam,
        practitioner = behandelaar?.toPractitioner(),
        patient = client.toPatient(),
        conversationStatus = gesprekStatus,
        lastMessageSentAt = null,
        lastMessageText = lastMessageText,
        lastMessageAttachmentMimeType = null,
        lastSeenByPatient = laatstGezienDoorClient,
        contactRelation = contactRelation,
        conversationWithContact = conversationWithContact,
        patientName = afzenderNaam,
        videoCallAvailableForDepartment = videoCallAvailableForInstantie,
        numberOfUnreadMessages = 0,
        archivedByPatient = archivedByPatient
    )
}
