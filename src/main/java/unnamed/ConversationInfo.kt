package unnamed

import android.os.Parcelable
import java.util.Calendar
import kotlinx.parcelize.Parcelize

/**
 * Only the primary-constructor properties are written to the parcel, including the private
 * totalTimesAgo.
 */
@Parcelize
data class ConversationInfo(
    override val conversationId: Long,
    override val instanceId: Long,
    val conversationIdentifier: String,
    val instanceName: String,
    val instanceVideoCallAvailable: Boolean,
    val patientId: Long,
    override val patientName: String,
    val patientBirthDate: Calendar?,
    val patientIsAppUser: Boolean,
    val patientReference: String?,
    val patientContactPerson: SenderInfo?,
    override val practitionerId: Long?,
    override val practitionerName: String?,
    override var practitionerImage: ByteArray?,
    var practitionerImageUrl: String?,
    override val isClosed: Boolean,
    var numberOfUnreadMessages: Int,
    private val totalTimesAgo: String,
    var lastMessage: SubjectInfo,
    var lastMessageSent: Calendar?,
    var lastSeenByPatient: Calendar?,
    override var archivedByPatient: Boolean
) : ConversationListItem(
    conversationId,
    instanceId,
    instanceName,
    practitionerId,
    practitionerName,
    practitionerImage,
    patientName,
    lastMessageSent ?: Calendar.getInstance(),
    isClosed,
    ConversationAlertType.CONVERSATION_INFO,
    archivedByPatient
), Parcelable {

    /**
     * Identity is the conversation id alone: copies with different unread counts or last messages
     * compare equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ConversationInfo

        return conversationId == other.conversationId
    }

    override fun hashCode(): Int {
        return conversationId.hashCode()
    }

    /** The practitioner's name, or the department's while no practitioner has answered. */
    val title: String get() = practitionerName ?: instanceName

    /** Whom the patient writes for, in a conversation held with a contact. */
    val label: SenderInfo? get() = patientContactPerson

    /** The patient's question went out and no practitioner has taken it yet. */
    val hasSentMessage: Boolean get() = practitionerId == null

    val hasReply: Boolean get() = practitionerId != null

    val isActive: Boolean get() = !isClosed && !archivedByPatient

    /** The patient can write in an open conversation that is not archived. */
    val showInput: Boolean get() = isActive

    /** A closed conversation offers to archive it. */
    val showReadMore: Boolean get() = isClosed && !archivedByPatient
}
