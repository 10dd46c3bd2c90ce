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
     * Maps to the domain model. newId is the string form of gesprekId. patientId and updatedAt
     * stay null and unreadMessageCount starts at 0, since this payload carries none of them.
     */
    fun toConversation() = Conversation(
        id = gesprekId,
        newId = gesprekId.toString(),
        instantieId = instantieId,
        instantieNaam = instantieNaam,
        behandelaar = behandelaar?.toPractitioner(),
        patient = client.toPatient(),
        gesprekStatus = gesprekStatus,
        patientId = null,
        lastMessageText = lastMessageText,
        updatedAt = null,
        laatstGezienDoorClient = laatstGezienDoorClient,
        contactRelation = contactRelation,
        conversationWithContact = conversationWithContact,
        afzenderNaam = afzenderNaam,
        videoCallAvailableForInstantie = videoCallAvailableForInstantie,
        unreadMessageCount = 0,
        archivedByPatient = archivedByPatient
    )
}
